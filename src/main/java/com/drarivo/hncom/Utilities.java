/*
 * Static helpers that turn raw text and JSON into display values. capitalize and getFormateString
 * work on strings only. getProviderInfoList walks a JSON array and passes each element to
 * getProviderInfo, which copies provider-level keys, one AddressInfo per address, the medical
 * groups, the languages and the specialties into a new ProviderInfo. Any required key that is
 * absent makes org.json throw JSONException, and the list method passes it on to its caller.
 */
package com.drarivo.hncom;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Utilities
{

	/**
	 * Lower-cases the whole string first, so only letters that start a word end up in title case:
	 * "hello WORLD-foo" with {' '} gives "Hello World-foo". A null array treats any whitespace as
	 * a delimiter, while an empty, non-null array matches nothing, so only the first character is
	 * raised: "Hello world-foo".
	 */
	public static String capitalize(String str, char[] delimiters) {
		if(str == null) return str;
		if(str.length() == 0) return str;
		
        // Lower-casing happens before the length is read, so strLen and the buffer size match the
        // lowered text.
        str = str.toLowerCase();
        
		int strLen = str.length();
		StringBuffer buffer = new StringBuffer(strLen);
		// Starts true so the first character is title-cased even when no delimiter comes before
		// it.
		boolean capitalizeNext = true;
		int i = 0;
		int delimitersLength = 0;
		if (delimiters != null)
			delimitersLength = delimiters.length;

		while (i < strLen) {
			char ch = str.charAt(i);
			boolean isDelimiter = false;
			if (delimiters != null) {
				for (int j = 0; j < delimitersLength; j++) {
					if (ch == delimiters[j]) {
						isDelimiter = true;
						break;
					}
				}
			} else {
				isDelimiter = Character.isWhitespace(ch);
			}

			// The delimiter itself is kept unchanged and only arms capitalization for the next
			// non-delimiter, so runs of delimiters still capitalize just one character.
			if (isDelimiter) {
				buffer.append(ch);
				capitalizeNext = true;
			} else if (capitalizeNext) {
				buffer.append(Character.toTitleCase(ch));
				capitalizeNext = false;
			} else {
				buffer.append(ch);
			}
			i++;
		}
		return buffer.toString();
	}
	
	/**
	 * Joins the items with "\n" and adds no trailing newline: ["a","b"] gives "a\nb", an empty
	 * list gives "", and a null list throws NullPointerException at iterator().
	 */
	public static String getFormateString(List<String> list){
		String temps = "";
		for( Iterator<String> itr = list.iterator(); itr.hasNext(); ) 
		{
			temps += itr.next();
			if( itr.hasNext() ) 
			{
				temps += "\n";
			}
		}
		return temps;
	}
	
	/**
	 * Appends to the caller's list in place and returns that same list, so items already in it
	 * stay at the front. Each new entry gets the same newAdded flag.
	 */
	public static ArrayList<ProviderInfo> getProviderInfoList(JSONArray providersJSONArray, ArrayList<ProviderInfo> providersInfo, boolean newAdded) throws JSONException{
    	for ( int i=0; i<providersJSONArray.length(); i++ ) 
		{
			 JSONObject providerJSONObject = providersJSONArray.getJSONObject(i);
			 providersInfo.add(getProviderInfo(providerJSONObject, newAdded));
		}
		return providersInfo;
	}
		
	
	
	/**
	 * The "addresses" array must hold at least one object, because the phone and coordinates shown
	 * for the whole provider come from element 0. An empty array makes get(0) throw JSONException.
	 */
	public static ProviderInfo getProviderInfo(JSONObject providerJSONObject, boolean newAdded) throws JSONException{
		JSONArray addressesJSONArray = providerJSONObject.getJSONArray("addresses");
		ProviderInfo providerInfo = new ProviderInfo();
		   
		// set if newly added.
		providerInfo.setNewAdded(newAdded);
        providerInfo.setProviderName(providerJSONObject.getString("entityName"));
        providerInfo.setProviderType(providerJSONObject.getString("providerType"));
        providerInfo.setPlanListForDisplay(providerJSONObject.getString("planListForDisplay"));
        providerInfo.setProviderID(providerJSONObject.getString("providerId"));
        providerInfo.setPhoneNumberForDisplay(((JSONObject)addressesJSONArray.get(0)).getString("phoneNumbersForDisplay"));
        providerInfo.setLatitudeForDisplay(((JSONObject)addressesJSONArray.get(0)).getDouble("latitude"));
        providerInfo.setLongitudeForDisplay(((JSONObject)addressesJSONArray.get(0)).getDouble("longitude"));
        providerInfo.setGender(providerJSONObject.getString("gender"));
        providerInfo.setSpecialitiesForDisplay(providerJSONObject.getString("specialitiesText"));
        providerInfo.setPcp(providerJSONObject.getBoolean("pcp"));
        providerInfo.setEnrollmentCode(providerJSONObject.getString("enrollmentCode"));
        
        // Builds one AddressInfo for each address object, in array order, so each list index
        // matches its JSON index.
        ArrayList<AddressInfo> addressesInfo = new ArrayList<AddressInfo>();
        for ( int y=0; y<addressesJSONArray.length(); y++ ) 
		{
        	JSONObject addresseJSONObject = addressesJSONArray.getJSONObject(y);
        	AddressInfo addressInfo = new AddressInfo();
        	
        	addressInfo.setAddressForDisplay(addresseJSONObject.getString("addressForDisplay"));
        	addressInfo.setLatitude(addresseJSONObject.getDouble("latitude"));
        	addressInfo.setLongitude(addresseJSONObject.getDouble("longitude"));
        	addressInfo.setPhoneNumberForDisplay(addresseJSONObject.getString("phoneNumbersForDisplay"));
        	addressInfo.setParticipatingPlan(addresseJSONObject.getString("planListForDisplay"));
        	addressInfo.setOfficeHoursForDisplay(addresseJSONObject.getString("officeHoursForDisplay"));
        	addressInfo.setAcceptingNewMembers(addresseJSONObject.getString("acceptingNewMembers"));
        	
        	// isNull is true both when the key is missing and when it holds JSON null, so either
        	// case falls through to the provider-level groups.
        	if(!addresseJSONObject.isNull("affiliatedMedicalGroups")){
        	
        		JSONArray affiliatedMedicalGroupsJSONArray = addresseJSONObject.getJSONArray("affiliatedMedicalGroups");
        		ArrayList<String> affiliatedMedicalGroups = new ArrayList<String>(affiliatedMedicalGroupsJSONArray.length());
        		for(int x = 0; x<affiliatedMedicalGroupsJSONArray.length(); x++){
        			JSONObject affiliatedMedicalGroup = affiliatedMedicalGroupsJSONArray.getJSONObject(x);
        			affiliatedMedicalGroups.add(affiliatedMedicalGroup.getString("entityName"));
        			// The count is cumulative across every address and starts from whatever the
        			// ProviderInfo already holds: two addresses with two groups each add 4.
        			providerInfo.setMedicalGroupsCount(providerInfo.getMedicalGroupsCount() + 1);
        			// Set on the first group of every address that has groups, so the last such
        			// address decides the final medGroupId.
        			if(x==0) providerInfo.setMedGroupId(affiliatedMedicalGroup.getString("providerId"));
        		}
        		addressInfo.setAffiliatedMedicalGroups(affiliatedMedicalGroups);
 		
        	// otherwise take the medical groups from the provider, if any
        	} else if (!providerJSONObject.isNull("affiliatedMedGroups")){
        		// This provider-level list is read again for each address that lacks its own
        		// groups. Three such addresses with two groups each add 6 to the count.
        		JSONArray affiliatedMedicalGroupsJSONArray = providerJSONObject.getJSONArray("affiliatedMedGroups");
        		ArrayList<String> affiliatedMedicalGroups = new ArrayList<String>(affiliatedMedicalGroupsJSONArray.length());
        		for(int x = 0; x<affiliatedMedicalGroupsJSONArray.length(); x++){
        			JSONObject affiliatedMedicalGroup = affiliatedMedicalGroupsJSONArray.getJSONObject(x);
        			affiliatedMedicalGroups.add(affiliatedMedicalGroup.getString("entityName"));
        			providerInfo.setMedicalGroupsCount(providerInfo.getMedicalGroupsCount() + 1);
        			if(x==0) providerInfo.setMedGroupId(affiliatedMedicalGroup.getString("providerId"));
        		}
        		addressInfo.setAffiliatedMedicalGroups(affiliatedMedicalGroups);        		
        	} else {
        		
        		// An empty list rather than null, so callers can iterate over it without a null
        		// check.
        		addressInfo.setAffiliatedMedicalGroups(new ArrayList<String>(0));
        	}
        	addressesInfo.add(addressInfo);
		}
        
        providerInfo.setAddress(addressesInfo);
        
       
      
        // These keys are required, and a missing one throws. Only "region" and "planCodeString"
        // below are optional, guarded by has().
        providerInfo.setMedicalGroupsForDisplay(providerJSONObject.getString("medicalGroup"));
        JSONArray languages = providerJSONObject.getJSONArray("languages");
        ArrayList<String> languagesList = new ArrayList<String>();
        for ( int y=0; y<languages.length(); y++ ) 
		{
        	languagesList.add(languages.getString(y));
		}
        providerInfo.setAdditionalLanguage(languagesList);
        
        
        providerInfo.setBoardCertifications(providerJSONObject.getString("boardCertificationsExplanationText"));
        JSONArray specialtiesJSONArray = providerJSONObject.getJSONArray("specialties");
        ArrayList<String> specialties = new ArrayList<String>();
        for ( int y=0; y<specialtiesJSONArray.length(); y++ ) 
		{
        	specialties.add(specialtiesJSONArray.getString(y));
		}
        providerInfo.setSpecialties(specialties);
        
        if(providerJSONObject.has("region")){
        	providerInfo.setRegion(providerJSONObject.getString("region"));
        }
        
        
        if(providerJSONObject.has("planCodeString"))
        {
        	providerInfo.setPlanCodeString(providerJSONObject.getString("planCodeString"));
       }
		
        return providerInfo;
        
	}
	


	
}
