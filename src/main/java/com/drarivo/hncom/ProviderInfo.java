/*
 * Represents one provider: identifiers, name, type, display-ready strings for specialties, phone,
 * plans and medical groups, coordinates, addresses, languages, and flags for PCP status and newly
 * added. Nearly all members are plain getters and setters. toStringPCP renders the PCP-related
 * subset as text, and calcGroupName derives a group name from the first address. Instances are
 * Serializable, and PolicyMemberInfo holds one as its pcp.
 */
package com.drarivo.hncom;

import java.io.Serializable;
import java.util.ArrayList;

public class ProviderInfo implements Serializable {

	/**
	 * Fixed stream version; changing it breaks reading of previously serialized providers.
	 */
	private static final long serialVersionUID = 2345215440917075889L;

	/**
	 * Label strings for toStringPCP. PRODUCT_CODE labels planCodeString and PPG labels
	 * medicalGroupsForDisplay, so the labels differ from the fields they tag.
	 */
	public interface Columns {
		interface PCP {
			String REGION = "region";
			String NAME = "name";
			String PRODUCT_CODE = "productCode";
			String PPG = "ppg";
			String MED_GROUP_ID = "medGroupId";
			String PROVIDER_ID = "providerId";
		}
	}

	private String providerID;
	private String providerType;
	private String providerName;
	private String planCodeString;
	private String specialitiesForDisplay;
	private double latitudeForDisplay;
	private double longitudeForDisplay;
	private String phoneNumberForDisplay;
	/**
	 * This list is serialized with the provider, so AddressInfo must be serializable.
	 * calcGroupName expects at least one entry here.
	 */
	private ArrayList<AddressInfo> address; // All Addresses
	private String gender;
	private ArrayList<String> additionalLanguage;
	private ArrayList<String> specialties;
	private String boardCertifications;
	/**
	 * Stored separately from medicalGroupsForDisplay; nothing here keeps the count and the display
	 * string in step.
	 */
	private int medicalGroupsCount;
	private String medicalGroupsForDisplay;
	private String region;
	private String medGroupId;
	private String planListForDisplay;
	private boolean pcp;
	private String enrollmentCode;

	/**
	 * Starts false for every new instance and changes only through setNewAdded.
	 */
	private boolean newAdded = false;

	/**
	 * @param pcp the pcp to set
	 */
	public void setPcp(boolean pcp) {
		this.pcp = pcp;
	}

	/**
	 * @return whether the provider is a PCP
	 */
	public boolean isPcp() {
		return pcp;
	}

	/**
	 * @param enrollmentCode the enrollmentCode to set
	 */
	public void setEnrollmentCode(String enrollmentCode) {
		this.enrollmentCode = enrollmentCode;
	}

	public String getEnrollmentCode() {
		return enrollmentCode;
	}

	public String toStringPCP() {
		// Same shape as PolicyMemberInfo.toString: hex identity hash, "@", class name, then
		// {key=value, ...} with null fields printed as "null". Only the region, name, provider ID,
		// plan codes, medical group ID and display groups are included.
		return new StringBuilder(Integer.toHexString(System.identityHashCode(this))).append("@")//
				.append(this.getClass().getName())//
				.append("{")//
				.append(Columns.PCP.REGION).append("=").append(region).append(", ")//
				.append(Columns.PCP.NAME).append("=").append(providerName).append(", ")//
				.append(Columns.PCP.PROVIDER_ID).append("=").append(providerID).append(", ")//
				.append(Columns.PCP.PRODUCT_CODE).append("=").append(planCodeString).append(", ")//
				.append(Columns.PCP.MED_GROUP_ID).append("=").append(medGroupId).append(", ")//
				.append(Columns.PCP.PPG).append("=").append(medicalGroupsForDisplay)//
				.append("}").toString();
	}

	public boolean isNewAdded() {
		return newAdded;
	}

	public void setNewAdded(boolean newAdded) {
		this.newAdded = newAdded;
	}

	public String getProviderID() {
		return providerID;
	}

	public void setProviderID(String providerID) {
		this.providerID = providerID;
	}

	public String getProviderName() {
		return providerName;
	}

	public void setProviderName(String providerName) {
		this.providerName = providerName;
	}

	public String getSpecialitiesForDisplay() {
		return specialitiesForDisplay;
	}

	public void setSpecialitiesForDisplay(String specialitiesForDisplay) {
		this.specialitiesForDisplay = specialitiesForDisplay;
	}

	public double getLatitudeForDisplay() {
		return latitudeForDisplay;
	}

	public void setLatitudeForDisplay(double latitudeForDisplay) {
		this.latitudeForDisplay = latitudeForDisplay;
	}

	public double getLongitudeForDisplay() {
		return longitudeForDisplay;
	}

	public void setLongitudeForDisplay(double longitudeForDisplay) {
		this.longitudeForDisplay = longitudeForDisplay;
	}

	public String getPhoneNumberForDisplay() {
		return phoneNumberForDisplay;
	}

	public void setPhoneNumberForDisplay(String phoneNumberForDisplay) {
		this.phoneNumberForDisplay = phoneNumberForDisplay;
	}

	/**
	 * Returns the stored list itself, not a copy, so edits to it change this provider.
	 */
	public ArrayList<AddressInfo> getAddress() {
		return address;
	}

	public void setAddress(ArrayList<AddressInfo> address) {
		this.address = address;
	}

	public String getGender() {
		return gender;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public ArrayList<String> getAdditionalLanguage() {
		return additionalLanguage;
	}

	public void setAdditionalLanguage(ArrayList<String> additionalLanguage) {
		this.additionalLanguage = additionalLanguage;
	}

	public ArrayList<String> getSpecialties() {
		return specialties;
	}

	public void setSpecialties(ArrayList<String> specialties) {
		this.specialties = specialties;
	}

	public String getBoardCertifications() {
		return boardCertifications;
	}

	public void setBoardCertifications(String boardCertifications) {
		this.boardCertifications = boardCertifications;
	}

	public String getMedicalGroupsForDisplay() {
		return medicalGroupsForDisplay;
	}

	public void setMedicalGroupsForDisplay(String medicalGroupsForDisplay) {
		this.medicalGroupsForDisplay = medicalGroupsForDisplay;
	}

	public int getMedicalGroupsCount() {
		return medicalGroupsCount;
	}

	public void setMedicalGroupsCount(int medicalGroupsCount) {
		this.medicalGroupsCount = medicalGroupsCount;
	}

	public String getProviderType() {
		return providerType;
	}

	public void setProviderType(String providerType) {
		this.providerType = providerType;
	}

	public String getRegion() {
		return region;
	}

	public void setRegion(String region) {
		this.region = region;
	}

	public String getPlanCodeString() {
		return planCodeString;
	}

	public void setPlanCodeString(String planCodeString) {
		this.planCodeString = planCodeString;
	}

	public String getMedGroupId() {
		return medGroupId;
	}

	public void setMedGroupId(String medGroupId) {
		this.medGroupId = medGroupId;
	}

	public String getPlanListForDisplay() {
		return planListForDisplay;
	}

	public void setPlanListForDisplay(String planListForDisplay) {
		this.planListForDisplay = planListForDisplay;
	}

	/**
	 * @return Group name (first value of the Affiliated Medical Groups of the first address), or null if none
	 */
	public String calcGroupName() {
		// Throws NullPointerException if address is null and IndexOutOfBoundsException if it is
		// empty; the first address's group list must also be non-null.
		ArrayList<String> groupList = this.getAddress().get(0).getAffiliatedMedicalGroups();
		// Only the first entry is checked. For ["A", "B"] the result is "A", while for ["null",
		// "B"] the literal string "null" makes the result null rather than "B".
		return groupList.size() > 0 && !"null".equals(groupList.get(0))
				? groupList.get(0)
				: null;
	}
}
