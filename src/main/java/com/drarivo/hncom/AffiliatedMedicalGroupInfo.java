/*
 * Carries one provider record as a flat set of fields, each reached only through its own getter
 * and setter, with no validation, derived values or cross-field logic. The nested Columns
 * interface gives a string key for every field, plus a provider key that has no field of its own.
 * Most keys equal the field name, but a few differ. A new instance has null strings, false flags,
 * 0.0 coordinates and two empty lists. A reader therefore cannot tell an unset value from a real
 * false or zero.
 */
package com.drarivo.hncom;

import java.util.ArrayList;

public class AffiliatedMedicalGroupInfo {


    /**
     * Plan names as a single text value, kept apart from the plans list; setting one never changes
     * the other.
     */
    private String plansText;
    /**
     * Independent of female, gender and genderDisplayText: each has its own setter and nothing
     * here keeps them consistent, so male and female can both be true or both be false.
     */
    private boolean male;
    private String entityName;
    /**
     * Stored as a String with no length check, so it may hold more than one character or be null.
     */
    private String middleInitial;
    private String region;
    /**
     * A single medical group value, stored apart from affiliatedMedGroups and
     * groupAffiliationsText; nothing in the class links the three.
     */
    private String medicalGroup;
    private String proximityFlag;
    /**
     * Held as one String rather than a list, like affiliatedHospitals and affiliatedMedGroups;
     * this class never splits it into entries.
     */
    private String affiliatedUrgentCareCenters;
    private String enrollmentCode;
    private String firstName;
    private String yearOriginalLicense;
    /**
     * Starts as an empty list so getPlans returns non-null on a new instance; setPlans replaces
     * the reference and can put null back.
     */
    private ArrayList<String> plans = new ArrayList<String>();
    private String affiliatedHospitals;
    private String rapidAccessForDisplay;
    private boolean pcp;
    private String caveats;
    private boolean urgentCare;
    private String state;
    private boolean mclPlan;
    /**
     * Kept as a String, so any numeric use needs the caller to parse it; a null or non-numeric
     * value is stored as given.
     */
    private String maxDistance;
    private String degree;
    private boolean losAngelesCounty;
    private String providerType;
    private String gender;
    /**
     * Year values here and in yearOriginalLicense are strings stored without any check of format
     * or range.
     */
    private String yearOfAZLicense;
    private String languagesText;
    /**
     * Defaults to 0.0 like longtitude; since a real coordinate can also be 0.0, a zero pair does
     * not prove the position was set.
     */
    private double latitude;
    private String specialitiesText;
    private String groupAffiliationsText;
    private String boardCertificationsExplanationText;
    /**
     * Spelled the same way in its getter, setter and the LONGTITUDE key, so a rename has to change
     * all of them together.
     */
    private double longtitude;
    /**
     * A separate string from plans, plansText and planListForDisplay; the class derives none of
     * these from the others, so each must be set on its own.
     */
    private String planCodeString;
    private String name;
    /**
     * A String, not a boolean, although its key isStatewideProvider reads like a flag; the key
     * also differs from the field name in the case of the w.
     */
    private String stateWideProvider;
    private String providerId;
    /**
     * Separate from urgentCare; each has its own setter and its own key, urgentCareType versus
     * isUrgentCare.
     */
    private boolean urgentCareType;
    /**
     * Kept as a String beside acceptNewMemMessage; the two are set separately and neither is
     * derived from the other.
     */
    private String acceptNewMem;
    private boolean hmoClicked;
    private String lastName;
    /**
     * Set independently of pcp; the class computes neither flag from specialitiesText.
     */
    private boolean providerHasPCPSpecialty;
    private String genderDisplayText;
    private String acceptNewMemMessage;
    private String hospitalAffiliationsText;
    /**
     * Separate from providerId; both are strings whose format is not checked here.
     */
    private String personId;
    private boolean female;
    private boolean userLogged;
    private String affiliatedMedGroups;
    private String planListForDisplay;
    /**
     * Starts empty like plans; its column key is addresses rather than the field name.
     */
    private ArrayList<AffiliatedMedicalGroupAddressInfo> addressList = new ArrayList<>();
    private boolean useMedicalGroups;

    /**
     * Sets nothing itself, so every field keeps its initializer or its Java default.
     */
    public AffiliatedMedicalGroupInfo() {

    }

    /**
     * Returns the stored list itself, so adding or removing entries through the result changes
     * this object.
     */
    public ArrayList<AffiliatedMedicalGroupAddressInfo> getAddressList() {
        return addressList;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show
     * through getAddressList.
     */
    public void setAddressList(
            ArrayList<AffiliatedMedicalGroupAddressInfo> addressList) {
        this.addressList = addressList;
    }

    /**
     * As with getAddressList, the live list is returned, not a copy.
     */
    public ArrayList<String> getPlans() {
        return plans;
    }

    public void setPlans(ArrayList<String> plans) {
        this.plans = plans;
    }


    public String getMedicalGroup() {
        return medicalGroup;
    }

    public void setMedicalGroup(String medicalGroup) {
        this.medicalGroup = medicalGroup;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getProviderType() {
        return providerType;
    }

    public void setProviderType(String providerType) {
        this.providerType = providerType;
    }

    public boolean isUseMedicalGroups() {
        return useMedicalGroups;
    }

    public void setUseMedicalGroups(boolean useMedicalGroups) {
        this.useMedicalGroups = useMedicalGroups;
    }

    public String getGroupAffiliationsText() {
        return groupAffiliationsText;
    }

    public void setGroupAffiliationsText(String groupAffiliationsText) {
        this.groupAffiliationsText = groupAffiliationsText;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getProviderId() {
        return providerId;
    }

    public void setProviderId(String providerId) {
        this.providerId = providerId;
    }

    public String getHospitalAffiliationsText() {
        return hospitalAffiliationsText;
    }

    public void setHospitalAffiliationsText(String hospitalAffiliationsText) {
        this.hospitalAffiliationsText = hospitalAffiliationsText;
    }

    public boolean isMclPlan() {
        return mclPlan;
    }

    public void setMclPlan(boolean mclPlan) {
        this.mclPlan = mclPlan;
    }

    public boolean isLosAngelesCounty() {
        return losAngelesCounty;
    }

    public void setLosAngelesCounty(boolean losAngelesCounty) {
        this.losAngelesCounty = losAngelesCounty;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    /**
     * Among the boolean fields, only female, male, losAngelesCounty and urgentCare have column
     * keys that carry the is prefix; pcp, mclPlan, hmoClicked and the rest use the bare field
     * name.
     */
    public boolean isFemale() {
        return female;
    }

    public void setFemale(boolean female) {
        this.female = female;
    }

    public String getProximityFlag() {
        return proximityFlag;
    }

    public void setProximityFlag(String proximityFlag) {
        this.proximityFlag = proximityFlag;
    }

    public String getMaxDistance() {
        return maxDistance;
    }

    public void setMaxDistance(String maxDistance) {
        this.maxDistance = maxDistance;
    }

    public String getSpecialitiesText() {
        return specialitiesText;
    }

    public void setSpecialitiesText(String specialitiesText) {
        this.specialitiesText = specialitiesText;
    }

    public String getEntityName() {
        return entityName;
    }

    public void setEntityName(String entityName) {
        this.entityName = entityName;
    }

    public String getAffiliatedUrgentCareCenters() {
        return affiliatedUrgentCareCenters;
    }

    public void setAffiliatedUrgentCareCenters(
            String affiliatedUrgentCareCenters) {
        this.affiliatedUrgentCareCenters = affiliatedUrgentCareCenters;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public String getPersonId() {
        return personId;
    }

    public void setPersonId(String personId) {
        this.personId = personId;
    }

    public boolean isMale() {
        return male;
    }

    public void setMale(boolean male) {
        this.male = male;
    }

    public boolean isPcp() {
        return pcp;
    }

    public void setPcp(boolean pcp) {
        this.pcp = pcp;
    }

    public boolean isProviderHasPCPSpecialty() {
        return providerHasPCPSpecialty;
    }

    public void setProviderHasPCPSpecialty(boolean providerHasPCPSpecialty) {
        this.providerHasPCPSpecialty = providerHasPCPSpecialty;
    }

    public String getLanguagesText() {
        return languagesText;
    }

    public void setLanguagesText(String languagesText) {
        this.languagesText = languagesText;
    }

    public String getMiddleInitial() {
        return middleInitial;
    }

    public void setMiddleInitial(String middleInitial) {
        this.middleInitial = middleInitial;
    }

    public String getYearOfAZLicense() {
        return yearOfAZLicense;
    }

    public void setYearOfAZLicense(String yearOfAZLicense) {
        this.yearOfAZLicense = yearOfAZLicense;
    }

    public double getLongtitude() {
        return longtitude;
    }

    public void setLongtitude(double longtitude) {
        this.longtitude = longtitude;
    }

    public String getPlansText() {
        return plansText;
    }

    public void setPlansText(String plansText) {
        this.plansText = plansText;
    }

    public String getYearOriginalLicense() {
        return yearOriginalLicense;
    }

    public void setYearOriginalLicense(String yearOriginalLicense) {
        this.yearOriginalLicense = yearOriginalLicense;
    }

    public String getCaveats() {
        return caveats;
    }

    public void setCaveats(String caveats) {
        this.caveats = caveats;
    }

    public String getDegree() {
        return degree;
    }

    public void setDegree(String degree) {
        this.degree = degree;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBoardCertificationsExplanationText() {
        return boardCertificationsExplanationText;
    }

    public void setBoardCertificationsExplanationText(
            String boardCertificationsExplanationText) {
        this.boardCertificationsExplanationText = boardCertificationsExplanationText;
    }

    public String getAcceptNewMem() {
        return acceptNewMem;
    }

    public void setAcceptNewMem(String acceptNewMem) {
        this.acceptNewMem = acceptNewMem;
    }

    public String getEnrollmentCode() {
        return enrollmentCode;
    }

    public void setEnrollmentCode(String enrollmentCode) {
        this.enrollmentCode = enrollmentCode;
    }

    public String getRapidAccessForDisplay() {
        return rapidAccessForDisplay;
    }

    public void setRapidAccessForDisplay(String rapidAccessForDisplay) {
        this.rapidAccessForDisplay = rapidAccessForDisplay;
    }

    public boolean isHmoClicked() {
        return hmoClicked;
    }

    public void setHmoClicked(boolean hmoClicked) {
        this.hmoClicked = hmoClicked;
    }

    public boolean isUrgentCare() {
        return urgentCare;
    }

    public void setUrgentCare(boolean urgentCare) {
        this.urgentCare = urgentCare;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getAffiliatedHospitals() {
        return affiliatedHospitals;
    }

    public void setAffiliatedHospitals(String affiliatedHospitals) {
        this.affiliatedHospitals = affiliatedHospitals;
    }

    public String getAcceptNewMemMessage() {
        return acceptNewMemMessage;
    }

    public void setAcceptNewMemMessage(String acceptNewMemMessage) {
        this.acceptNewMemMessage = acceptNewMemMessage;
    }

    public boolean isUrgentCareType() {
        return urgentCareType;
    }

    public void setUrgentCareType(boolean urgentCareType) {
        this.urgentCareType = urgentCareType;
    }


    public String getPlanCodeString() {
        return planCodeString;
    }

    public void setPlanCodeString(String planCodeString) {
        this.planCodeString = planCodeString;
    }

    public String getGenderDisplayText() {
        return genderDisplayText;
    }

    public void setGenderDisplayText(String genderDisplayText) {
        this.genderDisplayText = genderDisplayText;
    }

    public boolean isUserLogged() {
        return userLogged;
    }

    public void setUserLogged(boolean userLogged) {
        this.userLogged = userLogged;
    }

    public String getAffiliatedMedGroups() {
        return affiliatedMedGroups;
    }

    public void setAffiliatedMedGroups(String affiliatedMedGroups) {
        this.affiliatedMedGroups = affiliatedMedGroups;
    }

    public String getStateWideProvider() {
        return stateWideProvider;
    }

    public void setStateWideProvider(String stateWideProvider) {
        this.stateWideProvider = stateWideProvider;
    }

    public String getPlanListForDisplay() {
        return planListForDisplay;
    }

    public void setPlanListForDisplay(String planListForDisplay) {
        this.planListForDisplay = planListForDisplay;
    }

    /**
     * Groups string keys, one per field, as constants so that callers share a single spelling.
     * Fields of an interface are implicitly public static final, so the modifiers written here add
     * nothing.
     */
    public interface Columns {
        /**
         * The only key with no matching field in the class.
         */
        public static final String PROVIDER = "provider";
        public static final String ENTITY_NAME = "entityName";

        public static final String NAME = "name";
        public static final String FIRST_NAME = "firstName";
        public static final String LAST_NAME = "lastName";
        public static final String GENDER = "gender";
        public static final String FEMALE = "isFemale";
        public static final String MALE = "isMale";
        public static final String DEGREE = "degree";
        public static final String PCP = "pcp";
        public static final String PROVIDER_HAS_PCP_SPECIALTY = "providerHasPCPSpecialty";
        public static final String GENDER_DISPLAY_TEXT = "genderDisplayText";
        public static final String STATE = "state";
        public static final String LATITUDE = "latitude";
        public static final String LONGTITUDE = "longtitude";
        public static final String YEAR_ORIGINAL_LICENSE = "yearOriginalLicense";
        public static final String YEAR_OF_AZ_LICENSE = "yearOfAZLicense";
        public static final String MEDICAL_GROUP = "medicalGroup";
        public static final String REGION = "region";
        public static final String PROVIDER_ID = "providerId";
        public static final String AFFILIATED_MED_GROUPS = "affiliatedMedGroups";
        public static final String AFFILIATED_URGENT_CARE_CENTERS = "affiliatedUrgentCareCenters";
        public static final String AFFILIATED_HOSPITALS = "affiliatedHospitals";
        public static final String ENROLLMENT_CODE = "enrollmentCode";
        public static final String GROUP_AFFILIATIONS_TEXT = "groupAffiliationsText";
        public static final String LANGUAGES_TEXT = "languagesText";
        public static final String BOARD_CERTIFICATIONS_EXPLANATION_TEXT = "boardCertificationsExplanationText";
        public static final String SPECIALITIES_TEXT = "specialitiesText";
        public static final String HOSPITAL_AFFILIATIONS_TEXT = "hospitalAffiliationsText";
        public static final String MCL_PLAN = "mclPlan";
        public static final String PERSON_ID = "personId";
        public static final String MIDDLE_INITIAL = "middleInitial";

        public static final String PROXIMITY_FLAG = "proximityFlag";
        public static final String MAX_DISTANCE = "maxDistance";
        public static final String LOS_ANGELES_COUNTY = "isLosAngelesCounty";

        public static final String ACCEPT_NEW_MEM = "acceptNewMem";
        public static final String ACCEPT_NEW_MEM_MESSAGE = "acceptNewMemMessage";
        public static final String RAPID_ACCESS_FOR_DISPLAY = "rapidAccessForDisplay";
        public static final String CAVEATS = "caveats";
        public static final String URGENT_CARE = "isUrgentCare";
        public static final String HMO_CLICKED = "hmoClicked";

        public static final String PLANS = "plans";
        public static final String ADDRESS_LIST = "addresses";
        public static final String PROVIDER_TYPE = "providerType";

        public static final String USE_MEDICAL_GROUPS = "useMedicalGroups";
        public static final String PLANS_TEXT = "plansText";
        public static final String URGENT_CARE_TYPE = "urgentCareType";
        public static final String PLAN_CODE_STRING = "planCodeString";
        public static final String USER_LOGGED = "userLogged";
        public static final String STATE_WIDE_PROVIDER = "isStatewideProvider";
        public static final String PLAN_LIST_FOR_DISPLAY = "planListForDisplay";
    }
}
