/*
 * Holds one user's address, zip code, chosen plan and type, medical group, provider id and user
 * name as plain fields; Session keeps a single instance through setUserInfo and getUserInfo, and
 * every field stays null until its setter is called.
 */
package com.drarivo.hncom;

public class UserInfo {

	private String myAddress;
	private String zipCode;
	/**
	 * planInfo and planType are stored separately, so setting one does not update the other.
	 */
	private PlanInfo planInfo;
	private String planType;
	private GroupInfo medicalGroup;
	private String myProviderId;
	private String userName;

	public String getMyAddress() {
		return myAddress;
	}

	public void setMyAddress(String myAddress) {
		this.myAddress = myAddress;
	}

	public String getZipCode() {
		return zipCode;
	}

	public void setZipCode(String zipCode) {
		this.zipCode = zipCode;
	}

	public PlanInfo getPlanInfo() {
		return planInfo;
	}

	public void setPlanInfo(PlanInfo planInfo) {
		this.planInfo = planInfo;
	}

	public String getPlanType() {
		return planType;
	}

	public void setPlanType(String planType) {
		this.planType = planType;
	}

	public GroupInfo getMedicalGroup() {
		return medicalGroup;
	}

	public void setMedicalGroup(GroupInfo medicalGroup) {
		this.medicalGroup = medicalGroup;
	}
	
	/**
	 * The id is stored exactly as given, with no check against medicalGroup or planInfo.
	 */
	public void setMyProviderId(String myProviderId) {
		this.myProviderId = myProviderId;
	}

	public String getMyProviderId() {
		return myProviderId;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}
}
