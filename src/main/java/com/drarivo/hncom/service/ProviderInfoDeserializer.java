/*
 * Gson deserializer that maps one Solr provider document onto a ProviderInfo. It splits the
 * comma-separated location into one address plus display coordinates and resolves the provider
 * type. It formats names for individuals, renames one region, and uses empty strings for a missing
 * gender, specialty or phone. The location, PRV_TYPE, PRV_FULL_NAME, PRV_ID, product_code and
 * state keys are read without presence checks.
 */
package com.drarivo.hncom.service;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.drarivo.hncom.AddressInfo;
import com.drarivo.hncom.ProviderInfo;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;

public class ProviderInfoDeserializer implements
		JsonDeserializer<ProviderInfo> {

	@Override
	public ProviderInfo deserialize(JsonElement json, Type typeOfT,
			JsonDeserializationContext context) throws JsonParseException {
		JsonObject jsonObject = json.getAsJsonObject();
		String gender = "";
		if(jsonObject.has("phy_gender"))
			gender =jsonObject.get("phy_gender").getAsString();
		ProviderInfo providerInfo = new ProviderInfo();
		providerInfo.setGender(gender);
		// location has the form "lat,lng"; for example, "45.5,-122.6" gives latitude 45.5 and
		// longitude -122.6. The same pair feeds both the address and the display coordinates.
		String[] latlng = jsonObject.get("location").getAsString().split(",");
		AddressInfo addressInfo = new AddressInfo();
		addressInfo.setLatitude(Double.parseDouble(latlng[0]));
		addressInfo.setLongitude(Double.parseDouble(latlng[1]));
		providerInfo.setAddress(new ArrayList<AddressInfo>(Arrays.asList(addressInfo)));
		providerInfo.setLatitudeForDisplay(Double.parseDouble(latlng[0]));
		providerInfo.setLongitudeForDisplay(Double.parseDouble(latlng[1]));
		String providerType = jsonObject.get("PRV_TYPE").getAsString();
		if(providerType.equals("U")){
			String originalProviderType = jsonObject.get("ORIG_PRV_TYPE").getAsString();
			providerInfo.setProviderType(originalProviderType);
		}
		else{
			providerInfo.setProviderType(providerType);
		}
		
		if("I".equals(providerType)){
			String fullName = jsonObject.get("PRV_FULL_NAME").getAsString();
			// Individual names arrive as "Last, First", so "Smith, Jane" with degree MD becomes
			// "Jane Smith, MD". An empty degree drops the suffix, and a name without a comma makes
			// fullNameSplit[1] throw.
			String[] fullNameSplit = fullName.split(",");
			String degree = jsonObject.get("phy_degree").getAsString();
			StringBuilder fullNameBuilder = new StringBuilder();
			fullNameBuilder.append(fullNameSplit[1].trim()).append(' ').append(fullNameSplit[0].trim());
			
			if(!"".equals(degree)){
				fullNameBuilder.append(", ").append(degree);
			}
			providerInfo.setProviderName(fullNameBuilder.toString());
		}
		else{
			String fullName = jsonObject.get("PRV_FULL_NAME").getAsString();
			providerInfo.setProviderName(fullName);
		}
		if (jsonObject.has("MEDICAL_GROUP")) {
			String medicalGroup = jsonObject.get("MEDICAL_GROUP").getAsString();
			providerInfo.setMedicalGroupsForDisplay(medicalGroup);
		}
		String providerId =jsonObject.get("PRV_ID").getAsString();
		providerInfo.setProviderID(providerId);
		String planCode = jsonObject.get("product_code").getAsString();
		providerInfo.setPlanCodeString(planCode);
		String region = jsonObject.get("state").getAsString();
		// Region WA is reported as OR; every other state passes through unchanged.
		if(region.equals("WA"))
			region="OR";
		providerInfo.setRegion(region);
		if(jsonObject.has("SPECIALTY"))
		{
			String specialty = jsonObject.get("SPECIALTY").getAsString();
			providerInfo.setSpecialitiesForDisplay(specialty);
		}
		else{
			providerInfo.setSpecialitiesForDisplay("");
		}
		if(jsonObject.has("PHONE_NUM")){
			String phoneNumber = jsonObject.get("PHONE_NUM").getAsString();
			providerInfo.setPhoneNumberForDisplay(phoneNumber);
		}else{
			providerInfo.setPhoneNumberForDisplay("");
		}
		return providerInfo;
	}

}
