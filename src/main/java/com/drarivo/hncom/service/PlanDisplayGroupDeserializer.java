/*
 * Gson deserializer that builds a PlanDisplayGroup from a JSON object by copying three fields:
 * groupName as a string, and displayOrder and displayGroupId as ints.
 */
package com.drarivo.hncom.service;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.drarivo.hncom.providersearch.model.PlanDisplayGroup;

import java.lang.reflect.Type;

public class PlanDisplayGroupDeserializer implements
		JsonDeserializer<PlanDisplayGroup> {

	@Override
	public PlanDisplayGroup deserialize(JsonElement json, Type typeOfT,
			JsonDeserializationContext context) throws JsonParseException {
		PlanDisplayGroup planDisplayGroup = new PlanDisplayGroup();
		JsonObject jsonObject = json.getAsJsonObject();
		// All three keys are required. A missing key makes get return null, and the chained
		// getAsString or getAsInt then throws instead of leaving the field unset.
		String groupName = jsonObject.get("groupName").getAsString();
		planDisplayGroup.setGroupName(groupName);
		int displayOrder = jsonObject.get("displayOrder").getAsInt();
		planDisplayGroup.setDisplayOrder(displayOrder);
		int displayGroupId = jsonObject.get("displayGroupId").getAsInt();
		planDisplayGroup.setDisplayGroupId(displayGroupId);
		return planDisplayGroup;
	}

}
