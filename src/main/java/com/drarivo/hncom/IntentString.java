package com.drarivo.hncom;

/**
 * A file that holds all the strings for sending data via Intent in the app.
 */
public class IntentString {
	/**
	 * Value is a Class object, read back after login to decide which screen to open.
	 */
	static final String LOGIN_TARGET_CLASS = "TargetClass";
	// Main menu activity: pass in class names for activity to direct
	static final String DOCK_VIEW_SELECTED_ITEM = "seletedItem";
	/**
	 * Keys are only constants; sender and receiver must use the same one, since a mismatch just
	 * yields a missing extra.
	 */
	static final String SELECTED_PLAN = "SelectedPlan";
	static final String SELECTED_GROUP = "SelectedGroup";
	static final String PLAN_AND_GROUP_SEARCH_PARAMS = "PlanAndGroupSearchParams";
	/**
	 * Public, unlike most keys here, so it can be used from outside this package.
	 */
	public static final String MEMBERS_INFO = "membersInfo";

	// ProviderListViewActivity : pass in search results (json),
	static final String PROVIDER_LIST_FOR_DISPLAY = "ProviderListForDisplay";
	/**
	 * Keys for paging through search results passed to the list and detail screens.
	 */
	static final String SEARCH_RESULTS_COUNT = "ResultsCount";
	static final String SEARCH_TYPE = "SearchType";
	static final String SEARCH_URL = "SearchURL";
	static final String RESULTS_CURRENT_INDEX = "CurrentIndex";
	static final String ADDRESS_INDEX = "AddressIndex";
	static final String PROVIDER_VIEW_CALL_TYPE = "CallType";
	static final String GUEST_SEARCH = "GuestSearch";
	static final String REQUEST_CODE = "RequestCode";
	//use medical group id;
	public static final String MEDICAL_GROUP_ID = "medical_group_id";

	//contact us
	public static final String CONTACT_HELP_TOPIC = "helpTopic";
	public static final String CONTACT_HELP_QUESTION = "question";
	public static final String CONTACT_MORE_NUMBER = "moreNumber";
	
	//eula
	public static final String EULA_TEXT = "eulaText";
	public static final String EULA_HIDE_CONTINUE = "hideContinue";
	public static final String PRIVACY_POLICY = "privacyPolicy";
	public static final String EULA = "eula";

	// for lat and lon
	public static final String INTENT_EXTRA_LOCATE_BY = "locateBy";
    /**
     * Latitude and longitude travel as E6 integers, degrees times one million; for example 34.05
     * degrees becomes 34050000.
     */
    public static final String INTENT_EXTRA_MY_LOCATION = "myLocation";
	public static final String INTENT_EXTRA_LATITUDE_E6 = "latitudeE6";
	public static final String INTENT_EXTRA_LONGITUDE_E6 = "longitudeE6";
	
	/**
	 * Values for INTENT_EXTRA_LOCATE_BY, not extra keys themselves.
	 */
	public static final String INTENT_EXTRA_LOCATE_BY_ADDRESS = "address";
	public static final String INTENT_EXTRA_LOCATE_BY_CURRENT_LOCATION = "currentLocation";
	public static final String INTENT_EXTRA_LOCATE_BY_POSTAL_CODE = "postalCode";
}
