/*
 * Collects the key strings used to read and write JSON request and response fields, grouped by
 * screen or payload. Nothing is computed: each field is a static final String with a literal
 * value, so Java inlines it into callers at compile time, and changing a value needs those callers
 * recompiled. Many names share one value, such as "entityName", "latitude", "name" and
 * "policyMembers". Which of those constants a caller uses makes no difference to the lookup; only
 * the JSON object it is applied to does. Only PROVIDER_PLAN_CODE_STRING and PROVIDER_REGION are
 * public, and the rest are visible within this package only.
 */
package com.drarivo.hncom;

/**
 * A file that holds all the strings for JSON requests & responses.
 */

public class JSONString {
	// return result and user logged in information
	static final String RESULT = "result";
	/**
	 * JSON key lookups are case-sensitive, so the exact mixed-case spelling of each value must
	 * match the payload.
	 */
	static final String USER_LOGGED = "userLogged";
	static final String LOGIN_NAME = "loginName";

	// medicalgroupplan information
	static final String NAME = "name";
	/**
	 * The same "subscriberId" value is also held by MY_ID_POLICY_MEMBERS_SUBSCRIBER_ID.
	 */
	static final String SUBSCRIBER_ID = "subscriberId";
	static final String PCP = "pcp";
	static final String PLANS = "plans";
	static final String PLANS_TEXT = "plansText";
	static final String PLAN_CODE = "planCode";
	static final String TITLE = "title";
	/**
	 * PROVIDER_PLAN_CODE_STRING holds this same value and is the public route to it from outside
	 * the package.
	 */
	static final String PLAN_CODE_STRING = "planCodeString";
	/**
	 * ADDRESS_PLAN_LIST_FOR_DISPLAY has this same value.
	 */
	static final String PLAN_LIST_FOR_DISPLAY = "planListForDisplay";

	static final String PLAN_INFO = "planInfo";
	static final String ICON_FOR_MAP = "iconForMap";
	static final String NATION_PPO_MEMBER = "nationPpoMember";
	static final String MCL_PLAN = "mclPlan";

	// used certain times
	static final String DATE_OF_BIRTH = "dateOfBirth";
	static final String GENDER = "gender";
	static final String GENDER_DISPLAY_TEXT = "genderDisplayText";

	// provider information
	static final String PROVIDER_LIST = "providerList";
	static final String PROVIDER_ID = "providerId";
	/**
	 * Reads "entityName", not "name", so NAME will not find a provider's name in an object that
	 * uses this key.
	 */
	static final String PROVIDER_NAME = "entityName";
	/**
	 * ADDRESS_PHONE_NUMBER uses this same value, so the one key serves both provider and address
	 * objects.
	 */
	static final String PROVIDER_PHONE_NUMBER = "phoneNumbersForDisplay";
	public static final String PROVIDER_PLAN_CODE_STRING = "planCodeString";
	/**
	 * REGION holds the same "region" value but is package-private.
	 */
	public static final String PROVIDER_REGION = "region";
	static final String PROVIDER_PROVIDER_TYPE = "providerType";
	static final String PROVIDER_GENDER = "gender";
	static final String REGION = "region";
	static final String PROXIMITY_FLAG = "proximityFlag";
	static final String MEMBER_PROXIMITY = "proximity";

	// when provider has one multiple address, not array now.
	// addressForDisplay latitude longitude
	static final String ADDRESSES = "addresses";
	static final String ADDRESS_FOR_DISPLAY = "addressForDisplay";
	static final String ADDRESS_LATITUDE = "latitude";
	static final String ADDRESS_LONGITUDE = "longitude";
	static final String ADDRESS_PHONE_NUMBER = "phoneNumbersForDisplay";

	// detailed provider information
	static final String PROVIDER_SPECIALITIES = "specialties";
	static final String PROVIDER_SPECIALITIES_TEXT = "specialitiesText";
	static final String PROVIDER_BOARD_CERTIFICATIONS = "boardCertificationsExplanationText";
	static final String PROVIDER_LANGUAGES = "languages";

	// detailed provider information --- medical group for display
	static final String PROVIDER_MEDICAL_GROUP_FOR_DISPLAY = "medicalGroup";
	static final String PROVIDER_MEDICAL_GROUP_ID = "medGroupId";
	static final String PROVIDER_LATITUDE = "latitude";
	static final String PROVIDER_LONGITUDE = "longitude";

	// used by provider and address--- application submit
	static final String IS_URGENT_CARE = "isUrgentCare";
	static final String PROVIDER_HAS_PCP_SPECIALTY = "providerHasPCPSpecialty";
	static final String PROVIDER_GROUP_ID = "providerGroupId";

	// My ID information
	static final String MY_ID_POLICY_MEMBERS = "policyMembers";
	/**
	 * Same value as PROVIDER_NAME and ADDRESS_AFFILIATED_MEDICAL_GROUP_ENTITY_NAME.
	 */
	static final String ENTITY_NAME = "entityName";
	static final String MY_ID_POLICY_MEMBERS_MEMBER_NUMBER = "memberNumber";
	static final String MY_ID_POLICY_MEMBERS_SUBSCRIBER_ID = "subscriberId";
	static final String MY_ID_POLICY_MEMBERS_PLAN = "plan";
	static final String MY_ID_POLICY_MEMBERS_NAME = "name";
	static final String MY_ID_POLICY_MEMBERS_RX_BIN = "rxBin";
	static final String MY_ID_POLICY_MEMBERS_RX_PERSON_CODE = "rxPersonCode";
	static final String MY_ID_POLICY_MEMBERS_RX_COMPANY = "rxCompany";
	static final String MY_ID_POLICY_MEMBERS_RX_PCN = "rxPCN";

	/**
	 * Holds the same string as MY_ID_POLICY_MEMBERS and MY_PLAN_POLICY_MEMBERS, so reading with
	 * any of the three returns the same field.
	 */
	static final String MY_ID_PRIMARY_CONTACT_INFO = "policyMembers";
	static final String MY_ID_PRIMARY_CONTACT_INFO_CLAIMS_ADDRESS = "claimsAddress";
	/**
	 * The only all-uppercase key here; CONTACT_US_PRIMARY_CONTACT_INFO_TTY shares it.
	 */
	static final String MY_ID_PRIMARY_CONTACT_INFO_TTY = "TTY";
	static final String MY_ID_PRIMARY_CONTACT_INFO_WEBSITE = "website";
	static final String MY_ID_PRIMARY_CONTACT_INFO_ALL_INQUIRIES = "allInquiries";

	// My PLAN information
	static final String MY_PLAN_SUBCRIBER_INFO = "subscriberInfo";
	static final String MY_PLAN_SUBCRIBER_INFO_HEALTH_PLAN_ID = "healthPlanId";
	static final String MY_PLAN_SUBCRIBER_INFO_NAME = "name";

	static final String MY_PLAN_SOB_LINK = "sobLink";
	static final String MY_PLAN_POLICY_MEMBERS = "policyMembers";
	static final String MY_PLAN_POLICY_MEMBERS_NAME = "name";
	static final String MY_PLAN_POLICY_MEMBERS_MEMBER_ID = "memberId";
	static final String MY_PLAN_POLICY_MEMBERS_RELATIONSHIP = "relationship";
	static final String MY_PLAN_POLICY_MEMBERS_PCP = "pcp";
	/**
	 * This and MY_PLAN_POLICY_MEMBERS_PPG_NAME are both "name"; they differ only by being read
	 * from the nested pcp or ppg object.
	 */
	static final String MY_PLAN_POLICY_MEMBERS_PCP_NAME = "name";
	static final String MY_PLAN_POLICY_MEMBERS_PPG = "ppg";
	static final String MY_PLAN_POLICY_MEMBERS_PPG_NAME = "name";
	static final String MY_PLAN_COPAY_INFO = "copayInfo";
	static final String MY_PLAN_COPAY_INFO_TYPE = "type";
	static final String MY_PLAN_COPAY_INFO_OFFICE = "office";
	static final String MY_PLAN_COPAY_INFO_URGENT_CARE = "urgentCare";
	static final String MY_PLAN_COPAY_INFO_EMERGENCY_ROOM = "emergencyRoom";
	static final String MY_PLAN_COPAY_INFO_DME = "dme";
	static final String MY_PLAN_COPAY_INFO_INDIVIDUAL_DEDUCTIBLE_MAX = "individualDeductibleMax";
	static final String MY_PLAN_COPAY_INFO_FAMILY_DEDUTIBLE_MAX = "familyDeductibleMax";
	static final String MY_PLAN_COPAY_INFO_OUT_OF_POCKET_MAX = "outOfPocketMax";
	static final String MY_PLAN_COPAY_INFO_FAMILY_OUT_OF_POCKET_MAX = "familyOutOfPocketMax";
	static final String MY_PLAN_ELIGIBILITIES = "eligibilities";
	static final String MY_PLAN_ELIGIBILITIES_GROUP = "group";
	static final String MY_PLAN_ELIGIBILITIES_PLAN_ID = "planId";
	/**
	 * PRODUCT_DESCRIPTION below holds this same value.
	 */
	static final String MY_PLAN_ELIGIBILITIES_PRODUCT_DESCRIPTION = "productDescription";
	static final String MY_PLAN_ELIGIBILITIES_EFFECTIVE_DATE = "effectiveDate";
	/**
	 * A different key from "productDescription" above, so the two return separate fields.
	 */
	static final String MY_PLAN_ELIGIBILITIES_HEALTH_NET_PRODUCT_DESCRIPTION = "drariVoProductDescription";

	// used by three above
	static final String PRODUCT_DESCRIPTION = "productDescription";
	static final String PRODUCT_CODE = "productCode";

	// address search view activity information
	static final String ADDRESS_PLAN_LIST_FOR_DISPLAY = "planListForDisplay";
	static final String ADDRESS_AFFILIATED_MEDICAL_GROUPS = "affiliatedMedicalGroups";
	static final String ADDRESS_AFFILIATED_MEDICAL_GROUP_ENTITY_NAME = "entityName";
	/**
	 * The value is "acceptingNewMembers", a different key from ACCEPT_NEW_MEM's "acceptNewMem".
	 */
	static final String ADDRESS_ACCEPTING_NEW_PATIENTS = "acceptingNewMembers";

	static final String HMO_CLICKED = "hmoClicked";
	static final String HOSPITAL_AFFILIATIONS = "hospitalAffiliations";
	static final String HOSPITAL_AFFILIATIONS_TEXT = "hospitalAffiliationsText";

	// address summary
	static final String MEMBER_FIRST_NAME = "firstName";
	static final String MEMBER_LAST_NAME = "lastName";
	static final String MEMBER_STREET1 = "street1";
	static final String MEMBER_STREET2 = "street2";
	static final String MEMBER_CITY = "city";
	static final String MEMBER_STATE = "state";
	static final String MEMBER_ZIP = "zip";
	static final String MEMBER_COUNTY = "county";
	/**
	 * "latitude" is also held by ADDRESS_LATITUDE, PROVIDER_LATITUDE and MEDICAL_GROUP_LATITUDE.
	 */
	static final String MEMBER_LATITUDE = "latitude";
	static final String MEMBER_LONGITUDE = "longitude";

	static final String MEMBER_ADDRESS = "memberAddress";

	// used by address summary and member info.
	static final String AFFILIATED_HOSPITALS = "affiliatedHospitals";
	static final String AFFILIATED_URGENT_CARE_CENTERS = "affiliatedUrgentCareCenters";
	/**
	 * "affiliatedMedGroups" is a different key from ADDRESS_AFFILIATED_MEDICAL_GROUPS'
	 * "affiliatedMedicalGroups".
	 */
	static final String AFFILIATED_MED_GROUPS = "affiliatedMedGroups";
	static final String MAX_DISTANCE = "maxDistance";

	// provider search view activity
	static final String PERSON_ID = "personId";
	static final String PROVIDER_TYPE = "providerType";
	static final String PROVIDER_SEARCH_RESULT = "providerSearchResult";
	static final String MEDICAL_GROUP = "medicalGroup";
	static final String MEDICAL_GROUP_PLAN = "medicalGroupPlan";
	static final String MY_PROVIDER_ID = "myProviderId";
	static final String CAVEATS = "caveats";

	// medical group
	static final String USE_MEDICAL_GROUPS = "useMedicalGroups";
	/**
	 * Same value as PROVIDER_ID.
	 */
	static final String MEDICAL_GROUP_PROVIDER_ID = "providerId";
	static final String MEDICAL_GROUP_FIRST_NAME = "firstName";
	static final String MEDICAL_GROUP_LAST_NAME = "lastName";
	static final String MEDICAL_GROUP_STATE = "state";
	static final String MEDICAL_GROUP_LATITUDE = "latitude";
	static final String MEDICAL_GROUP_LONGITUDE = "longitude";
	static final String MEDICAL_GROUP_GROUP_AFFILIATIONS = "groupAffiliations";
	/**
	 * Duplicates MEDICAL_GROUP_GROUP_AFFILIATIONS, so either name reads the same field.
	 */
	static final String GROUP_AFFILIATIONS = "groupAffiliations";

	// provider view activity
	static final String SPECIALITIES_TEXT = "specialitiesText";
	static final String IS_MALE = "isMale";
	static final String IS_FEMALE = "isFemale";
	/**
	 * Same value as IS_FEMALE.
	 */
	static final String PROVIDER_IS_FEMALE = "isFemale";
	/**
	 * The value is "planList", unlike PLANS' "plans", so the two read separate fields.
	 */
	static final String PARTICIPATING_PLAN_LIST = "planList";
	static final String IS_LOS_ANGELES_COUNTY = "isLosAngelesCounty";
	static final String SPECIALTIES = "specialties";
	static final String BOARD_CERTIFICATIONS = "boardCertifications";
	/**
	 * PROVIDER_BOARD_CERTIFICATIONS holds the same value, while BOARD_CERTIFICATIONS above is a
	 * different key.
	 */
	static final String BOARD_CERTIFICATIONS_EXPLANATION_TEXT = "boardCertificationsExplanationText";
	static final String DEGREE = "degree";
	static final String IS_BUSINESS_AGE = "isBusinessAge";
	static final String LANGUAGES = "languages";
	static final String LANGUAGES_TEXT = "languagesText";
	static final String YEAR_ORIGINAL_LICENSE = "yearOriginalLicense";
	static final String YEAR_OF_AZ_LICENSE = "yearOfAZLicense";
	static final String ENROLLMENT_CODE = "enrollmentCode";
	static final String PROVIDER_DETAILS_PROVIDER = "provider";

	// detailed address information
	static final String OFFICE_HOURS_FOR_DISPLAY = "officeHoursForDisplay";
	static final String GROUP_AFFILIATIONS_TEXT = "groupAffiliationsText";
	/**
	 * Same value as ADDRESSES.
	 */
	static final String PROVIDER_ADDRESSES = "addresses";

	// Plan List
	static final String ACCEPT_NEW_MEM = "acceptNewMem";
	static final String ACCEPT_NEW_MEM_MESSAGE = "acceptNewMemMessage";

	/**
	 * Date of birth appears here as three keys, while DATE_OF_BIRTH is a single key.
	 */
	static final String DOB_MONTH = "dobMonth";
	static final String DOB_DAY = "dobDay";
	static final String DOB_YEAR = "dobYear";

	static final String URL = "url";

	static final String MIDDLE_INITIAL = "middleInitial";
	static final String TIER_LIST = "tierList";
	static final String URGENT_CARE_TYPE = "urgentCareType";

	static final String RAPID_ACCESS_LIST = "rapidAccessList";
	static final String RAPID_ACCESS_FOR_DISPLAY = "rapidAccessForDisplay";
	/**
	 * The sub-keys below share their values with the MY_ID_PRIMARY_CONTACT_INFO_ ones, and only
	 * this parent key differs.
	 */
	static final String CONTACT_US_PRIMARY_CONTACT_INFO = "primaryContactInfo";
	static final String CONTACT_US_PRIMARY_CONTACT_INFO_TTY = "TTY";
	static final String CONTACT_US_PRIMARY_CONTACT_INFO_WEBSITE = "website";
	static final String CONTACT_US_PRIMARY_CONTACT_INFO_CLAIMS_ADDRESS = "claimsAddress";
	static final String CONTACT_US_PRIMARY_CONTACT_INFO_ALL_INQUIRIES = "allInquiries";

	static final String TIER = "tier";
	/**
	 * These plain keys ("level", "description", "code") are meaningful only when read from a tier
	 * object.
	 */
	static final String TIER_LEVEL = "level";
	static final String TIER_DESCRIPTION = "description";
	static final String TIER_CODE = "code";

	/**
	 * "totalCount" is a different key from SEARCH_RESULTS_COUNT's intent key "ResultsCount".
	 */
	static final String TOTAL_COUNT = "totalCount";

}
