/*
 * Holds the full record for one provider site: identifiers, street address parts, display strings,
 * coordinates, phone and plan lists, status values, and the medical groups affiliated with the
 * site. Every field is set and read only through plain getters and setters, with no derived values
 * and no checks. Display strings therefore stay in step with their source fields only if the
 * caller sets both. The nested Columns interface gives one string key per field, and unlike
 * AddressInfo this class is not Serializable.
 */
package com.drarivo.hncom;

import java.util.ArrayList;

public class AffiliatedMedicalGroupAddressInfo {
    private String providerId;
    private String siteId;
    private String providerType;
    private String medGroupAffiliations;
    /**
     * Stored as given. Changing street1, street2, suite, city, state or zip rebuilds neither this
     * string nor cityStateZip or mapCityStateZip.
     */
    private String addressForDisplay;
    private String suite;
    private String street1;
    private String street2;
    private String officeHoursForDisplay;
    private String city;
    private String state;
    private String zip;
    /**
     * Coordinates default to 0.0 until set, so an unset site reads as latitude 0, longitude 0
     * rather than as missing.
     */
    private double latitude;
    private double longitude;
    /**
     * Starts as an empty list from the constructor. planList has no such start and is null until
     * setPlanList is called.
     */
    private ArrayList<String> phoneNumberList;
    /**
     * Kept separately from phoneNumberList. Nothing here builds one from the other, so updating
     * one leaves the other as it was.
     */
    private String phoneNumbersForDisplay;
    private ArrayList<String> planList;
    private String planListForDisplay;
    private boolean handicapAccess;
    private String statusFlag;
    private String cityStateZip;
    private String mapCityStateZip;
    /**
     * Kept as text, with no parsing or range check done here.
     */
    private String maxDistance;
    /**
     * Kept as the raw status string, unlike AddressInfo, whose setter of the same name turns a
     * "Y", "P" or "N" code into a string resource id.
     */
    private String acceptingNewMembers;
    private String county;
    private String offHours;
    private ArrayList<AffiliatedMedicalGroupInfo> affiliatedMedicalGroupList;

    public String getSuite() {
        return this.suite;
    }

    public void setSuite(String suite) {
        this.suite = suite;
    }

    public String getSiteId() {
        return this.siteId;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    public String getCityStateZip() {
        return this.cityStateZip;
    }

    public void setCityStateZip(String cityStateZip) {
        this.cityStateZip = cityStateZip;
    }

    public String getOfficeHoursForDisplay() {
        return this.officeHoursForDisplay;
    }

    public void setOfficeHoursForDisplay(String officeHoursForDisplay) {
        this.officeHoursForDisplay = officeHoursForDisplay;
    }

    public String getProviderType() {
        return this.providerType;
    }

    public void setProviderType(String providerType) {
        this.providerType = providerType;
    }

    public String getMedGroupAffiliations() {
        return this.medGroupAffiliations;
    }

    public void setMedGroupAffiliations(String medGroupAffiliations) {
        this.medGroupAffiliations = medGroupAffiliations;
    }

    public String getProviderId() {
        return this.providerId;
    }

    public void setProviderId(String providerId) {
        this.providerId = providerId;
    }

    public String getStreet2() {
        return this.street2;
    }

    public void setStreet2(String street2) {
        this.street2 = street2;
    }

    public double getLatitude() {
        return this.latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return this.longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getMapCityStateZip() {
        return this.mapCityStateZip;
    }

    public void setMapCityStateZip(String mapCityStateZip) {
        this.mapCityStateZip = mapCityStateZip;
    }

    public ArrayList<String> getPhoneNumberList() {
        return this.phoneNumberList;
    }

    /**
     * Creating both lists here means getPhoneNumberList and getAffiliatedMedicalGroupList return
     * an empty list, not null, on a fresh object. A setter given null undoes this.
     */
    public AffiliatedMedicalGroupAddressInfo() {
        this.phoneNumberList = new ArrayList<>();
        this.affiliatedMedicalGroupList = new ArrayList<>();
    }

    /**
     * Stores the caller's list object itself, so later changes to that list show through the
     * getter. The same holds for setPlanList and setAffiliatedMedicalGroupList.
     */
    public void setPhoneNumberList(ArrayList<String> phoneNumberList) {
        this.phoneNumberList = phoneNumberList;
    }

    public String getStatusFlag() {
        return this.statusFlag;
    }

    public void setStatusFlag(String statusFlag) {
        this.statusFlag = statusFlag;
    }

    public String getZip() {
        return this.zip;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

    public String getOffHours() {
        return this.offHours;
    }

    public void setOffHours(String offHours) {
        this.offHours = offHours;
    }

    public String getAddressForDisplay() {
        return this.addressForDisplay;
    }

    public void setAddressForDisplay(String addressForDisplay) {
        this.addressForDisplay = addressForDisplay;
    }

    public String getCity() {
        return this.city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public ArrayList<AffiliatedMedicalGroupInfo> getAffiliatedMedicalGroupList() {
        return this.affiliatedMedicalGroupList;
    }

    public void setAffiliatedMedicalGroupList(ArrayList<AffiliatedMedicalGroupInfo> affiliatedMedicalGroupList) {
        this.affiliatedMedicalGroupList = affiliatedMedicalGroupList;
    }

    public String getMaxDistance() {
        return this.maxDistance;
    }

    public void setMaxDistance(String maxDistance) {
        this.maxDistance = maxDistance;
    }

    public String getAcceptingNewMembers() {
        return this.acceptingNewMembers;
    }

    public void setAcceptingNewMembers(String acceptingNewMembers) {
        this.acceptingNewMembers = acceptingNewMembers;
    }

    public String getCounty() {
        return this.county;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public String getStreet1() {
        return this.street1;
    }

    public void setStreet1(String street1) {
        this.street1 = street1;
    }

    /**
     * Defaults to false when never set, which cannot be told apart from a site reported as having
     * no access.
     */
    public boolean isHandicapAccess() {
        return this.handicapAccess;
    }

    public void setHandicapAccess(boolean handicapAccess) {
        this.handicapAccess = handicapAccess;
    }

    public String getState() {
        return this.state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getPhoneNumbersForDisplay() {
        return this.phoneNumbersForDisplay;
    }

    /**
     * Sets the plural display field even though the parameter name is singular.
     */
    public void setPhoneNumbersForDisplay(String phoneNumberForDisplay) {
        this.phoneNumbersForDisplay = phoneNumberForDisplay;
    }

    public String getPlanListForDisplay() {
        return this.planListForDisplay;
    }

    public void setPlanListForDisplay(String planListForDisplay) {
        this.planListForDisplay = planListForDisplay;
    }

    public ArrayList<String> getPlanList() {
        return this.planList;
    }

    public void setPlanList(ArrayList<String> planList) {
        this.planList = planList;
    }

    /**
     * Key names for the fields. As interface members they are implicitly public static final, and
     * most match their field's name exactly.
     */
    public interface Columns {
        String SITE_ID = "siteId";
        String PROVIDER_ID = "providerId";
        String PROVIDER_TYPE = "providerType";
        String MED_GROUP_AFFILIATIONS = "medGroupAffiliations";
        String ADDRESS_FOR_DISPLAY = "addressForDisplay";
        String SUITE = "suite";
        String STREET1 = "street1";
        String STREET2 = "street2";
        String OFFICE_HOURS_FOR_DISPLAY = "officeHoursForDisplay";
        String CITY = "city";
        String STATE = "state";
        String ZIP = "zip";
        String LATITUDE = "latitude";
        String LONGITUDE = "longitude";
        /**
         * This key differs from the field name phoneNumberList, so a lookup that assumes the key
         * equals the field name will miss this one.
         */
        String PHONE_NUMBER_LIST = "phoneNumbers";
        String PHONE_NUMBERS_FOR_DISPLAY = "phoneNumbersForDisplay";
        String PLAN_LIST = "planList";
        String PLAN_LIST_FOR_DISPLAY = "planListForDisplay";
        String HANDICAP_ACCESS = "handicapAccess";
        String STATUS_FLAG = "statusFlag";
        String CITY_STATE_ZIP = "cityStateZip";
        String MAP_CITY_STATE_ZIP = "mapCityStateZip";
        String MAX_DISTANCE = "maxDistance";
        String ACCEPTING_NEW_MEMBERS = "acceptingNewMembers";
        String COUNTY = "county";
        String OFF_HOURS = "offHours";
        /**
         * Likewise, "affiliateMedicalGroups" differs from the field name
         * affiliatedMedicalGroupList: it lacks the letter d and the List suffix.
         */
        String AFFILIATE_MEDICAL_GROUP_LIST = "affiliateMedicalGroups";
    }
}
