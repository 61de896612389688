/*
 * Gson deserializer that builds a UserInfo from a response holding a top-level username and a
 * userDetails object. From userDetails it can take the member address, the chosen provider id and
 * plan details. Plan fields, tiers and a medical group are read only when planInfo carries
 * medicalGroupPlan, and the plan's description also becomes the user's plan type.
 */
package com.drarivo.hncom.service;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.drarivo.hncom.GroupInfo;
import com.drarivo.hncom.PlanInfo;
import com.drarivo.hncom.TierInfo;
import com.drarivo.hncom.UserInfo;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class UserInfoDeserializer implements JsonDeserializer<UserInfo> {

	@Override
	public UserInfo deserialize(JsonElement json, Type typeOfT,
			JsonDeserializationContext context) throws JsonParseException {
		JsonObject jsonObject = json.getAsJsonObject();
		JsonObject userDetails = jsonObject.getAsJsonObject("userDetails");
		UserInfo userInfo = new UserInfo();
		// username must be present but may be JSON null, which becomes a Java null.
		JsonElement usernameElement = jsonObject.get("username");
		String username;
		if(usernameElement.isJsonNull()){
			username = null;
		}else{
			username = usernameElement.getAsString();
		}
		userInfo.setUserName(username);
		if(userDetails.has("memberAddress")){
			JsonObject memberAddress = userDetails.getAsJsonObject("memberAddress");
			// The address joins street, city and state, as in "1 Main St Portland, OR"; zip is
			// stored separately.
			String address = memberAddress.get("street1").getAsString()+" "
					+ memberAddress.get("city").getAsString()+", " 
					+ memberAddress.get("state").getAsString();
			userInfo.setMyAddress(address);
			String zipCode = memberAddress.get("zip").getAsString();
			userInfo.setZipCode(zipCode);
		}
		
		if(userDetails.has("myProviderId") && !userDetails.get("myProviderId").isJsonNull()) {
			String myProviderId = userDetails.get("myProviderId").getAsString();
			userInfo.setMyProviderId(myProviderId);
		}
		
		if(userDetails.has("planInfo")){
			JsonObject planInfoJson = userDetails.getAsJsonObject("planInfo");
			PlanInfo planInfo = new PlanInfo();
			// Without medicalGroupPlan, the PlanInfo is still attached to the user, holding only
			// what its constructor set.
			if(planInfoJson.has("medicalGroupPlan")){
				boolean isMedicalGroupPlan = planInfoJson.get("medicalGroupPlan").getAsBoolean();
				planInfo.setMedicalGroupPlan(isMedicalGroupPlan);
				planInfo.setProductCode(planInfoJson.get("productCode").getAsString());
				String productDescription = planInfoJson.get("productDescription").getAsString();
				planInfo.setProductDescription(productDescription);
				boolean isTier = planInfoJson.get("tier").getAsBoolean();
				planInfo.setTier(isTier);
				if(isTier){
					// Tiers are read from the tierListJson key here, not tierList as in
					// PlanInfoDeserializer. Each description must be a non-null string.
					JsonArray tierListJson = planInfoJson.getAsJsonArray("tierListJson");
					ArrayList<TierInfo> tierList = new ArrayList<TierInfo>();
					for(JsonElement tierJson: tierListJson){
						TierInfo tierInfo = new TierInfo();
						JsonObject tierJsonObject = tierJson
								.getAsJsonObject();
						tierInfo.setCode(tierJsonObject.get("code").getAsString());
						tierInfo.setDescription(tierJsonObject.get("description").getAsString());
						tierInfo.setLevel(tierJsonObject.get("level").getAsInt());
						tierList.add(tierInfo);
					}
					planInfo.setTierList(tierList);
				}
				// For medical group plans, userDetails must contain a medicalGroup object. Only
				// its name is kept, and the group address and id are set to empty strings.
				if(isMedicalGroupPlan){
					JsonObject medicalGroup = userDetails.getAsJsonObject("medicalGroup");
					if(medicalGroup.has("name")){
						GroupInfo groupInfo = new GroupInfo();
						groupInfo.setGroupAddress("");
						groupInfo.setGroupID("");
						groupInfo.setGroupName(medicalGroup.get("name").getAsString());
						userInfo.setMedicalGroup(groupInfo);
					}
				}
				userInfo.setPlanType(productDescription);
			}
			userInfo.setPlanInfo(planInfo);
		}
		return userInfo;
	}

}
