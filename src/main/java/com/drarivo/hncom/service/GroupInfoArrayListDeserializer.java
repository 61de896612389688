/*
 * Turns the result object of a medical groups JSON response into a list of GroupInfo, one per key,
 * using the key as the group ID and its string value as the group name.
 */
package com.drarivo.hncom.service;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.drarivo.hncom.GroupInfo;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class GroupInfoArrayListDeserializer implements JsonDeserializer<ArrayList<GroupInfo>> {

	@Override
	public ArrayList<GroupInfo> deserialize(JsonElement jsonElement, Type type,
			JsonDeserializationContext jsonDeserializationContext) throws JsonParseException {
		
		
		final ArrayList<GroupInfo> medicalGroups = new ArrayList<GroupInfo>();
		
		final JsonObject jsonObject = jsonElement.getAsJsonObject();
		
		// {"status":"SUCCESS","msg":"TX004","result":{"<groupId>":"<groupName>", ...}}
		
		Set<Map.Entry<String, JsonElement>> entrySet = jsonObject.get("result").getAsJsonObject().entrySet();
		Iterator<Map.Entry<String, JsonElement>> iterator = entrySet.iterator();
		
		// Gson's JsonObject keeps keys in the order the response listed them, so the list follows
		// that order; an empty result object gives an empty list.
		while (iterator.hasNext()) {
			GroupInfo groupInfo = new GroupInfo();
			Map.Entry<String, JsonElement> next = iterator.next();
			groupInfo.setGroupID(next.getKey());
			groupInfo.setGroupName(next.getValue().getAsString());
			medicalGroups.add(groupInfo);
		}
		
		return medicalGroups;
	}

}
