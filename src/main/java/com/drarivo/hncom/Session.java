package com.drarivo.hncom;

import android.text.Spanned;

import com.google.android.gms.maps.model.LatLng;
import com.drarivo.hncom.providersearch.model.PlanDisplayGroup;
import com.drarivo.hncom.service.OkHttpLoadingRunnable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

// This is the session object stored as a singleton for the entire
// user session.
public class Session {
	
	// ---------------------------------------------------------------------
	// Private instance variables and constants
	// ---------------------------------------------------------------------
	
	private static final String EVENT_NAME_SET_MY_ID_INFO = "setMyIdInfo";
	private static final String EVENT_NAME_GET_MY_ID_INFO = "getMyIdInfo";
	private static final String EVENT_NAME_SET_PROVIDER_SEARCH_URGENT = "setProviderSearchUrgent";
	private static final String EVENT_NAME_GET_PROVIDER_SEARCH_URGENT = "getProviderSearchUrgent";
	private static final String EVENT_NAME_GET_MAP_CENTER = "getMapCenter";
	private static final String EVENT_NAME_SET_MAP_CENTER = "setMapCenter";
	private static final String EVENT_NAME_SET_SUBSCRIBER_INFO = "setSubscriberInfo";
	private static final String EVENT_NAME_GET_SUBSCRIBER_INFO = "getSubscriberInfo";
	private static final String EVENT_NAME_SET_CONTACT_US_INFO = "setContactUsInfo";
	private static final String EVENT_NAME_GET_CONTACT_US_INFO = "getContactUsInfo";
	private static final String CLASS_NAME = "Session";
	
	// instance variables
	private boolean loggedIn;
	private String loginName;
	private ArrayList<PlanInfo> planList;
	private boolean planListReady = false;
	private ArrayList<GroupInfo> groupList;
	private boolean groupListReady = false;
	private String providerSearchPlanListParameter = "";
	private CharSequence eulaText;
	/**
	 * Per-user caches are keyed by the current loginName, so data set for one login is only
	 * returned while that same name is current. A null loginName is a valid HashMap key, so values
	 * stored before login share that single null slot.
	 */
	private final HashMap<String, ContactUsInfo> userContactUsMap = new HashMap<String, ContactUsInfo>(1);
	private final HashMap<String, SubscriberInfo> userSubscriberInfoMap = new HashMap<String, SubscriberInfo>(1);
	private boolean isForAddFavoriteSearch;
	private boolean fromMyProvider;
	private PolicyMemberInfo policyMemberInfo;
	private final HashMap<String, MyIdInfo> userMyIdMap = new HashMap<String, MyIdInfo>(1);
	private LatLng mapCenter;
	private boolean providerSearchUrgent;
	private String previousPageName;
	private Map<String, Object> trackInfo = new HashMap<String, Object>();
	private Spanned privacyPolicyText;
	private boolean hideGroupInfo;
	private UserInfo userInfo;
	private ArrayList<PlanDisplayGroup> displayGroups;
	
	/**
	 * This is a public mutable field with no accessor, so any class can read and change it
	 * directly.
	 */
	public boolean hasViewedOpenEnrollmentMessage = false;
	
	// ---------------------------------------------------------------------
	// Constructors
	// ---------------------------------------------------------------------
	
	/**
	 * Singleton instance, use this to access all sessions for single users
	 */
	public static final Session SESSION = new Session();

	// Prevent instantiation, use SESSION instead
	private Session() { }
	
	// ---------------------------------------------------------------------
	// Public instance methods
	// ---------------------------------------------------------------------
	

	/**
	 * @return the fromMyProvider
	 */
	public boolean isFromMyProvider() {
		return fromMyProvider;
	}

	/**
	 * @param fromMyProvider the fromMyProvider to set
	 */
	public void setFromMyProvider(boolean fromMyProvider) {
		this.fromMyProvider = fromMyProvider;
	}

	/**
	 * @param loggedIn the loggedIn to set
	 */
	public void setLoggedIn(boolean loggedIn) {
		this.loggedIn = loggedIn;
	}

	/**
	 * @return the loggedIn
	 */
	public boolean isLoggedIn() {
		return loggedIn;
	}

	/**
	 * @return the loginName
	 */
	public String getLoginName() {
		return loginName;
	}
	
	/**
	 * @return the loginName or an empty string if the
	 * login name has not been set
	 */
	public String getSafeLoginName() {
		// Never returns null, so callers can call String methods on the result directly.
		return loginName == null ? "" : loginName;
	}

	/**
	 * @param loginName the loginName to set
	 */
	public void setLoginName(String loginName) {
		this.loginName = loginName;
	}
	
	/**
	 * @param loginName the login name to compare with the current user
	 * @return true if loginName equals (ignoring case) the loginName of 
	 * the current user, and false otherwise.
	 */
	public boolean isIdenticalUser(String loginName) {
		String safeLoginName = getSafeLoginName();
		// The receiver is the non-null safe name, so a null argument returns false instead of
		// throwing. An unset login name compared with "" returns true.
		return safeLoginName.equalsIgnoreCase(loginName);
	}
	
	/**
	 * Logs out by clearing the cookie and resetting to logged
	 * out state.
	 */
	public void logout() {
		// Only the login flag, the name and the cookie are reset here. The per-user maps, plan and
		// group lists, and other session fields keep their values.
		loggedIn = false;
		loginName = null;
		// Clear our cookie
		OkHttpLoadingRunnable.clearCookie();
	}
	
	/**
	 * @return the idInfo for the current user
	 */
	public MyIdInfo getMyIdInfo() {
		Logger.debugUserInterface("%s.%s: current user = '%s', logged in = '%s', found my id info = '%s'.", CLASS_NAME, EVENT_NAME_GET_MY_ID_INFO, loginName, loggedIn, Boolean.valueOf(userMyIdMap.containsKey(loginName)));
		// Returns null when nothing was stored under the current loginName. Changing loginName,
		// including logout setting it to null, switches which entry is read without clearing any
		// entries.
		return userMyIdMap.get(loginName);
	}

	/**
	 * @param myIdInfo the idInfo to set
	 */
	public void setMyIdInfo(MyIdInfo myIdInfo) {
		Logger.debugUserInterface("%s.%s: current user = '%s', logged in = '%s', set my id info to '%s'.", CLASS_NAME, EVENT_NAME_SET_MY_ID_INFO, loginName, loggedIn, myIdInfo);
		// Stores under whatever loginName is current at call time. Calling this before
		// setLoginName files the value under null, where the later user will not find it.
		userMyIdMap.put(loginName, myIdInfo);
	}

	/**
	 * @return true if the plan list is ready; false otherwise
	 */
	public boolean isPlanListReady() {
		return planListReady;
	}

	/**
	 * @return the planList; if the planList is null, then we create
	 * an empty array list of plans and return that
	 */
	public ArrayList<PlanInfo> getPlanList() {
		if (planList == null) {
			// The lazily created empty list is stored, so later calls return the same instance.
			// planListReady stays false, so callers can tell "not loaded" from "loaded but empty".
			planList = new ArrayList<PlanInfo>(0);
		}
		return planList;
	}

	/**
	 * @param planList the planList to set; if the given planList is null, 
	 * the set operation sets an empty array list of plans instead
	 */
	public void setPlanList(ArrayList<PlanInfo> planList) {
		this.planList = planList == null ? new ArrayList<PlanInfo>(0) : planList;
		// Marks the list ready even when null was passed in and replaced with an empty list.
		planListReady = true;
	}
	
	/**
	 * @return true if the group list is ready; false otherwise
	 */
	public boolean isGroupListReady() {
		return groupListReady;
	}
	
	/**
	 * @param groupListReady the flag indicating whether or not the 
	 * group list is ready for use
	 */
	public void setGroupListReady(boolean groupListReady) {
		this.groupListReady = groupListReady;
	}

	/**
	 * @return the groupList
	 */
	public ArrayList<GroupInfo> getGroupList() {
		// Unlike getPlanList, this may return null, for example after
		// initProviderSearchPlanListParameter.
		return groupList;
	}

	/**
	 * @param groupList the groupList to set
	 */
	public void setGroupList(ArrayList<GroupInfo> groupList) {
		// This does not set groupListReady; callers must set that flag separately through
		// setGroupListReady.
		this.groupList = groupList;
	}
	
	/**
	 * @return the parameter to fetch the plan list
	 * If null, then we replace it with the EMPTY string
	 * and return that instead.
	 */
	public String getProviderSearchPlanListParameter() {
		if (providerSearchPlanListParameter == null) {
			// The field can only become null through reflection or serialization paths, because
			// the setter and the initializer never leave it null.
			providerSearchPlanListParameter = "";
		}
		return providerSearchPlanListParameter;
	}

	/**
	 * @param providerSearchPlanListParameter the parameter to fetch the plan list
	 * If null, then we replace it with the EMPTY string and store that
	 * instead.
	 */
	public void setProviderSearchPlanListParameter(String providerSearchPlanListParameter) {
		this.providerSearchPlanListParameter = providerSearchPlanListParameter == null ? "" : providerSearchPlanListParameter;
	}
	
	/**
	 * Service method to reset provider search plan list parameters, lists and flags.
	 * 
	 * @param newProviderSearchPlanListParameter the new parameter to set for the plan list
	 */
	public void initProviderSearchPlanListParameter(String newProviderSearchPlanListParameter) {
		// save the new parameters
		setProviderSearchPlanListParameter(newProviderSearchPlanListParameter);
		// reset the downloaded plan list
		planListReady = false;
		// The lists are nulled rather than cleared, so a list reference a caller still holds is
		// left unchanged. getPlanList will then hand out a fresh empty list.
		planList = null;
		// reset the downloaded group list
		groupListReady = false;
		groupList = null;
	}

	/**
	 * @return the eulaText
	 */
	public CharSequence getEulaText() {
		return eulaText;
	}

	/**
	 * @param eulaText the eulaText to set
	 */
	public void setEulaText(CharSequence eulaText) {
		this.eulaText = eulaText;
	}

	/**
	 * @return the contact us info from this user session
	 */
	public ContactUsInfo getContactUsInfo() {
		Logger.debugUserInterface("%s.%s: current user = '%s', logged in = '%s', found contact us info = '%s'.", CLASS_NAME, EVENT_NAME_GET_CONTACT_US_INFO, loginName, loggedIn, Boolean.valueOf(userContactUsMap.containsKey(loginName)));
		// Like the other per-user getters, this returns null if contact info was stored under a
		// different or null login name.
		return userContactUsMap.get(loginName);
	}

	/**
	 * @param contactUsInfo the contact us info to set in this user session
	 */
	public void setContactUsInfo(ContactUsInfo contactUsInfo) {
		Logger.debugUserInterface("%s.%s: current user = '%s', logged in = '%s', set contact us info to '%s'.", CLASS_NAME, EVENT_NAME_SET_CONTACT_US_INFO, loginName, loggedIn, contactUsInfo);
		userContactUsMap.put(loginName, contactUsInfo);
	}

	/**
	 * @return the provider search urgency
	 */
	public boolean isProviderSearchUrgent() {
		Logger.debugUserInterface("%s.%s: get providerSearchUrgent = '%s'.", CLASS_NAME, EVENT_NAME_GET_PROVIDER_SEARCH_URGENT, providerSearchUrgent);
		return providerSearchUrgent;
	}

	/**
	 * @param providerSearchUrgent the provider search urgency to set
	 */
	public void setProviderSearchUrgent(boolean providerSearchUrgent) {
		Logger.debugUserInterface("%s.%s: set providerSearchUrgent to '%s'.", CLASS_NAME, EVENT_NAME_SET_PROVIDER_SEARCH_URGENT, providerSearchUrgent);
		this.providerSearchUrgent = providerSearchUrgent;
	}

	/**
	 * Get the current subscriber info for the user we are logged in as
	 * 
	 * @return the subscriber info for the current user
	 */
	public SubscriberInfo getSubscriberInfo() {
		// The value is looked up once and then both logged and returned, so the log line shows
		// exactly what the caller receives.
		SubscriberInfo subscriberInfo = userSubscriberInfoMap.get(loginName);
		Logger.debugUserInterface("%s.%s: current user = '%s', logged in = '%s', found my plan/provider info = '%s'.", CLASS_NAME, EVENT_NAME_GET_SUBSCRIBER_INFO, loginName, loggedIn, subscriberInfo);
		return subscriberInfo;
	}
	
	/**
	 * @param subscriberInfo the subscriber info to set
	 */
	public void setSubscriberInfo(SubscriberInfo subscriberInfo) {
		Logger.debugUserInterface("%s.%s: current user = '%s', logged in = '%s', set subscriber info to '%s'.", CLASS_NAME, EVENT_NAME_SET_SUBSCRIBER_INFO, loginName, loggedIn, subscriberInfo);
		userSubscriberInfoMap.put(loginName, subscriberInfo);
	}
	
	/**
	 * @return the isForAddFavoriteSearch flag
	 */
	public boolean isForAddFavoriteSearch() {
		return isForAddFavoriteSearch;
	}

	/**
	 * @param isForAddFavoriteSearch the isForAddFavoriteSearch flag to set
	 */
	public void setForAddFavoriteSearch(boolean isForAddFavoriteSearch) {
		this.isForAddFavoriteSearch = isForAddFavoriteSearch;
	}

	/**
	 * The currently logged in user's member info
	 * 
	 * @return the policyMemberInfo
	 */
	public PolicyMemberInfo getPolicyMemberInfo() {
		return policyMemberInfo;
	}

	/**
	 * The currently logged in user's member info
	 * 
	 * @param policyMemberInfo the policyMemberInfo to set
	 */
	public void setPolicyMemberInfo(PolicyMemberInfo policyMemberInfo) {
		this.policyMemberInfo = policyMemberInfo;
	}

	/**
	 * Gets the map center for the provider search map view
	 * 
	 * @return the saved mapCenter
	 */
	public LatLng getMapCenter() {
		Logger.debugUserInterface("%s.%s: mapCenter='%s'.", CLASS_NAME, EVENT_NAME_GET_MAP_CENTER, mapCenter);
		return mapCenter;
	}

	/**
	 * Sets the map center for the provider search map view
	 * 
	 * @param mapCenter
	 */
	public void setMapCenter(LatLng mapCenter) {
		Logger.debugUserInterface("%s.%s: old mapCenter='%s' new mapCenter='%s'.", CLASS_NAME, EVENT_NAME_SET_MAP_CENTER, this.mapCenter, mapCenter);
		this.mapCenter = mapCenter;
	}
	
	/**
	 * Setter method for track info
	 * 
	 * @param info the track info to set
	 */
	public void setTrackInfo(Map<String, Object> info) {
		// A null argument keeps the existing map instead of clearing it. The second check only
		// matters if the field was somehow left null.
		if (info != null) {
			// The caller's map is stored by reference, so later changes made through getTrackInfo
			// are visible to the caller's map as well.
			trackInfo = info;
		}
		if (trackInfo == null) {
			trackInfo = new HashMap<String, Object>();
		}
	}
	
	/**
	 * Getter method for track info, adds the previous page name before
	 * returning the data
	 * 
	 * @return the track info
	 */
	public Map<String, Object> getTrackInfo() {
		// This getter mutates the map: every call overwrites "previousPageName" with the current
		// value, including null.
		trackInfo.put("previousPageName", previousPageName);
		return trackInfo;
	}
	
	/**
	 * @param privacyPolicyText the privacyPolicyText to set
	 */
	public void setPrivacyPolicyText(Spanned privacyPolicyText) {
		this.privacyPolicyText = privacyPolicyText;
	}

	/**
	 * @return the privacyPolicyText
	 */
	public Spanned getPrivacyPolicyText() {
		return privacyPolicyText;
	}
	
	/**
	 * @return the previousPageName
	 */
	public String getPreviousPageName() {
		return previousPageName;
	}

	/**
	 * @param previousPageName the previousPageName to set
	 */
	public void setPreviousPageName(String previousPageName) {
		this.previousPageName = previousPageName;
	}

	/**
	 * @param userInfo the userInfo to set
	 */
	public void setUserInfo(UserInfo userInfo) {
		this.userInfo = userInfo;
	}

	/**
	 * @return the userInfo
	 */
	public UserInfo getUserInfo() {
		return userInfo;
	}

	public void setHideGroupInfo(boolean hideGroupInfo) {
		this.hideGroupInfo = hideGroupInfo;
	}
	
	public boolean isHideGroupInfo() {
		return hideGroupInfo;
	}
	
	/**
	 * @param displayGroups the displayGroups to set
	 */
	public void setDisplayGroups(ArrayList<PlanDisplayGroup> displayGroups) {
		this.displayGroups = displayGroups;
	}

	/**
	 * @return the displayGroups
	 */
	public ArrayList<PlanDisplayGroup> getDisplayGroups() {
		return displayGroups;
	}
}
