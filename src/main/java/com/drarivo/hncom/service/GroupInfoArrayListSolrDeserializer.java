/*
 * Reads the MEDICAL_GROUP_ID facet of a Solr response into a list of GroupInfo. String entries are
 * split into group ID and group name, and the numeric counts between them are skipped.
 */
package com.drarivo.hncom.service;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.drarivo.hncom.GroupInfo;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;

public class GroupInfoArrayListSolrDeserializer implements JsonDeserializer<ArrayList<GroupInfo>> {

	@Override
	public ArrayList<GroupInfo> deserialize(JsonElement jsonElement, Type type,
			JsonDeserializationContext jsonDeserializationContext) throws JsonParseException {
		
		
		final ArrayList<GroupInfo> medicalGroups = new ArrayList<GroupInfo>();
		
		final JsonObject jsonObject = jsonElement.getAsJsonObject();
		
		// The MEDICAL_GROUP_ID facet alternates "<groupId>|<groupName>" strings with their counts;
		// only the strings are turned into groups.
		final JsonArray jsonArray = jsonObject.get("facet_counts").getAsJsonObject().get("facet_fields").getAsJsonObject().get("MEDICAL_GROUP_ID").getAsJsonArray();
		Iterator<JsonElement> iterator = jsonArray.iterator();
		while (iterator.hasNext()) {
			JsonElement next = iterator.next();
			if(next.getAsJsonPrimitive().isString()) {
				GroupInfo groupInfo = new GroupInfo();
				// The pipe is escaped because split takes a regex; "12|North Clinic" gives ID 12
				// and name North Clinic. Each value needs at least one pipe, and text after a
				// second pipe is dropped.
				final String[] split = next.getAsString().split("\\|");
				groupInfo.setGroupID(split[0]);
				groupInfo.setGroupName(split[1]);
				medicalGroups.add(groupInfo);
			}
		}
		
		return medicalGroups;
	}

}
