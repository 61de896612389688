/*
 * Splits a plans JSON response into a Pair of its result array, as PlanInfo objects, and its
 * displayGroups array, as PlanDisplayGroup objects.
 */
package com.drarivo.hncom.service;

import android.util.Pair;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.drarivo.hncom.PlanInfo;
import com.drarivo.hncom.providersearch.model.PlanDisplayGroup;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * Deserializes the plans and their display groups
 *
 */
public class PairDeserializer implements JsonDeserializer<Pair<ArrayList<PlanInfo>, ArrayList<PlanDisplayGroup>>> {

	@Override
	public Pair<ArrayList<PlanInfo>, ArrayList<PlanDisplayGroup>> deserialize(JsonElement jsonElement, Type type,
			JsonDeserializationContext jsonDeserializationContext) throws JsonParseException {
		
		final JsonObject jsonObject = jsonElement.getAsJsonObject();
		
		final JsonArray planInfoArray = jsonObject.getAsJsonArray("result");
		// A missing key gives null here, and deserializing null yields null, so that side of the
		// Pair is then null.
		final JsonArray planDisplayGroupArray = jsonObject.getAsJsonArray("displayGroups");
		
		// TypeToken carries the full generic type that a class literal cannot, so Gson's list
		// handling can apply the PlanInfo adapter registered in DrariVoService to each element.
		final Type listPlanInfoType = new TypeToken<ArrayList<PlanInfo>>(){}.getType();
		final ArrayList<PlanInfo> planInfos = jsonDeserializationContext.deserialize(planInfoArray, listPlanInfoType);
		
		final Type listPlanDisplayGroupType = new TypeToken<ArrayList<PlanDisplayGroup>>(){}.getType();
		final ArrayList<PlanDisplayGroup> planDisplayGroups = jsonDeserializationContext.deserialize(planDisplayGroupArray, listPlanDisplayGroupType);

		return new Pair<ArrayList<PlanInfo>, ArrayList<PlanDisplayGroup>>(planInfos, planDisplayGroups);
	}

}
