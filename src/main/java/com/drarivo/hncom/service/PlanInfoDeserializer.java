/*
 * Gson deserializer that builds a PlanInfo from a JSON object. It copies product code,
 * description, the medical-group flag and the display group id directly. When the tier flag is
 * true, it turns each tierList entry into a TierInfo and attaches the collected list to the plan.
 */
package com.drarivo.hncom.service;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.drarivo.hncom.PlanInfo;
import com.drarivo.hncom.TierInfo;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class PlanInfoDeserializer implements JsonDeserializer<PlanInfo> {

	@Override
	public PlanInfo deserialize(JsonElement json, Type typeOfT,
			JsonDeserializationContext context) throws JsonParseException {
		PlanInfo planInfo = new PlanInfo();
		JsonObject jsonObject = json.getAsJsonObject();

		String productCode = jsonObject.get("productCode").getAsString();
		planInfo.setProductCode(productCode);
		String productDescription = jsonObject.get("productDescription").getAsString();
		planInfo.setProductDescription(productDescription);
		boolean medicalGroupPlan = jsonObject.get("medicalGroupPlan").getAsBoolean();
		planInfo.setMedicalGroupPlan(medicalGroupPlan);
		// displayGroupId is read as a string and parsed
		int displayGroupId = Integer.parseInt(jsonObject.get("displayGroupId").getAsString());
		planInfo.setDisplayGroupId(displayGroupId);
		boolean isTier = jsonObject.get("tier").getAsBoolean();
		// When the flag is false, tierList is not read at all and setTierList is never called.
		if (isTier) {
			ArrayList<TierInfo> tierInfos = new ArrayList<TierInfo>();
			JsonArray tierList = jsonObject.get("tierList").getAsJsonArray();
			for (JsonElement tierJson : tierList) {
				TierInfo tierInfo = new TierInfo();
				JsonObject tierJsonObject = tierJson.getAsJsonObject();
				int level = tierJsonObject.get("level").getAsInt();
				String code = tierJsonObject.get("code").getAsString();
				String description = null;
				// The description key must be present, but it may be JSON null, which is kept as a
				// Java null.
				if (!tierJsonObject.get("description").isJsonNull()){
					description = tierJsonObject.get("description").getAsString();
				}
				tierInfo.setLevel(level);
				tierInfo.setDescription(description);
				tierInfo.setCode(code);
				tierInfos.add(tierInfo);
			}
			planInfo.setTierList(tierInfos);
		}
		return planInfo;
	}
}
