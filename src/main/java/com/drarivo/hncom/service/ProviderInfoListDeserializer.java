/*
 * Gson deserializer for a grouped Solr response. It hands each document in
 * grouped.PRV_ID_TYPE.doclist.docs to the ProviderInfo deserializer through the context. It then
 * uses the echoed fq filters to decide whether medical group details apply, and takes the total
 * from ngroups.
 */
package com.drarivo.hncom.service;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.drarivo.hncom.ProviderInfo;
import com.drarivo.hncom.ProviderInfoList;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class ProviderInfoListDeserializer implements
		JsonDeserializer<ProviderInfoList> {

	@Override
	public ProviderInfoList deserialize(JsonElement json, Type typeOfT,
			JsonDeserializationContext context) throws JsonParseException {
		JsonObject jsonObject = json.getAsJsonObject();
		JsonArray docs = jsonObject.getAsJsonObject("grouped")
				.getAsJsonObject("PRV_ID_TYPE").getAsJsonObject("doclist")
				.getAsJsonArray("docs");
		// The anonymous TypeToken subclass keeps the generic ArrayList<ProviderInfo> type, so the
		// context can choose the element deserializer.
		Type typeToken = new TypeToken<ArrayList<ProviderInfo>>() {
		}.getType();
		ArrayList<ProviderInfo> providerInfos = context.deserialize(docs,
				typeToken);
		// Solr echoes several filters as an array, a single one as a string and none not at all.
		JsonElement fq = jsonObject.getAsJsonObject("responseHeader")
				.getAsJsonObject("params").get("fq");
		// Normalizing to an array lets isMedicalGroupQuery treat all three shapes alike. With no
		// fq the array stays empty, and the check yields false.
		JsonArray filterQueries = new JsonArray();
		if (fq != null && fq.isJsonArray()) {
			filterQueries = fq.getAsJsonArray();
		} else if (fq != null) {
			filterQueries.add(fq);
		}
		boolean isMedicalGroupQuery = isMedicalGroupQuery(filterQueries);
		JsonArray medGroupIdFacet = jsonObject.getAsJsonObject("facet_counts")
				.getAsJsonObject("facet_fields").getAsJsonArray("MEDICAL_GROUP_ID");
		// Only the first MEDICAL_GROUP_ID facet value is used, in the form "id|name". For example,
		// "42|North Clinic" gives every provider group id 42 and display name North Clinic.
		// Otherwise any medical group read from a document is cleared to null.
		if(medGroupIdFacet.size() > 0 && isMedicalGroupQuery) {
			// Sets the Medical Group Details on the Provider object
			String[] medGroupWithId = medGroupIdFacet.get(0).getAsString().split("\\|");
			for (ProviderInfo providerInfo : providerInfos) {
				providerInfo.setMedGroupId(medGroupWithId[0]);
				providerInfo.setMedicalGroupsForDisplay(medGroupWithId[1]);
			}
		} else {
			for (ProviderInfo info : providerInfos) {
				info.setMedicalGroupsForDisplay(null);
			}
		}

		// ngroups is Solr's count of matching groups, kept as the total regardless of how many
		// docs this response carries.
		int resultsCount = jsonObject.getAsJsonObject("grouped")
				.getAsJsonObject("PRV_ID_TYPE").getAsJsonPrimitive("ngroups")
				.getAsInt();
		ProviderInfoList providerInfoList = new ProviderInfoList();
		providerInfoList.setProviderList(providerInfos);
		providerInfoList.setTotalCount(resultsCount);
		return providerInfoList;
	}

	/**
	 * Returns true when any fq entry filters on MEDICAL_GROUP; no entry yields false.
	 */
	private boolean isMedicalGroupQuery(JsonArray filterQueries) {
		for (JsonElement query: filterQueries) {
			if (query.getAsString().startsWith("MEDICAL_GROUP:")) {
				return true;
			}
		}
		return false;
	}
}
