package com.drarivo.hncom;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Subscriber detail information
 */
public class SubscriberInfo implements Serializable {

	// ---------------------------------------------------------------------
	// Private instance variables and constants
	// ---------------------------------------------------------------------
	
	private static final long serialVersionUID = 5125284153941095768L;

	// show or hide display of billing for the current user
	private boolean canViewBilling = false;
	// composite subscriber object with all detailed information
	private SubscriberDetailInfo detailInfo;
	// composite policy members object consisting of many member info objects
	private ArrayList<PolicyMemberInfo> policyMembersInfo = new ArrayList<PolicyMemberInfo>();
	// composite copays array consisting of many copay info objects
	private ArrayList<CopayInfo> copaysInfo = new ArrayList<CopayInfo>();
	// link to the sob document
	private String sobLink;
	// composite eligibilities array consisting of many eligibilities info objects
	private ArrayList<EligibilitiesInfo> eligibilitiesInfo = new ArrayList<EligibilitiesInfo>();
	
	// ---------------------------------------------------------------------
	// Public type definitions
	// ---------------------------------------------------------------------
	
	public interface Columns {
		/**
		 * These are the JSON keys for each field. DETAIL_INFO maps to "subscriberInfo", not
		 * "detailInfo".
		 */
		static final String CAN_VIEW_BILLING = "canViewBilling";
		static final String DETAIL_INFO = "subscriberInfo";
		static final String POLICY_MEMBERS_INFO = "policyMembers";
		static final String COPAYS_INFO = "copayInfo";
		static final String SOB_LINK = "sobLink";
		static final String ELIGIBILITIES_INFO = "eligibilities";
	}
	
	// ---------------------------------------------------------------------
	// Public instance methods
	// ---------------------------------------------------------------------
	
	@Override
	public String toString() {
		// The output starts with the identity hash and class name so that separate instances can
		// be told apart in log output.
		return Integer.toHexString(System.identityHashCode(this)) + "@" + getClass().getName() + 
				"{" + "sobLink=" + sobLink + ", " + 
				"subscriberInfo=" + detailInfo + ", " + 
				"copayInfo=" + copaysInfo + ", " + 
				"policyMembers=" + policyMembersInfo + ", " +
				"eligibilities=" + eligibilitiesInfo + ", " +
				"canViewBilling=" + canViewBilling + 
				"}";
	}

	/**
	 * @return the detailInfo
	 */
	public SubscriberDetailInfo getDetailInfo() {
		return detailInfo;
	}

	/**
	 * @param detailInfo the detailInfo to set
	 */
	public void setDetailInfo(SubscriberDetailInfo detailInfo) {
		this.detailInfo = detailInfo;
	}

	/**
	 * @return the policyMembersInfo
	 */
	public ArrayList<PolicyMemberInfo> getPolicyMembersInfo() {
		return policyMembersInfo;
	}

	/**
	 * @param policyMembersInfo the policyMembersInfo to set
	 */
	public void setPolicyMembersInfo(ArrayList<PolicyMemberInfo> policyMembersInfo) {
		// Setters store the given list as is, so a null argument replaces the non-null default
		// empty list.
		this.policyMembersInfo = policyMembersInfo;
	}

	/**
	 * @return the copaysInfo
	 */
	public ArrayList<CopayInfo> getCopaysInfo() {
		return copaysInfo;
	}

	/**
	 * @param copaysInfo the copaysInfo to set
	 */
	public void setCopaysInfo(ArrayList<CopayInfo> copaysInfo) {
		this.copaysInfo = copaysInfo;
	}
	
	/**
	 * @return the sobLink
	 */
	public String getSobLink() {
		return sobLink;
	}
	
	/**
	 * @param sobLink the sobLink to set
	 */
	public void setSobLink(String sobLink) {
		this.sobLink = sobLink;
	}
	
	/**
	 * @return the eligibilitiesInfo
	 */
	public ArrayList<EligibilitiesInfo> getEligibilitiesInfo() {
		return eligibilitiesInfo;
	}
	
	/**
	 * @param eligibilitiesInfo the eligibilitiesInfo to set
	 */
	public void setEligibilitiesInfo(ArrayList<EligibilitiesInfo> eligibilitiesInfo) {
		this.eligibilitiesInfo = eligibilitiesInfo;
	}
	
	/**
	 * Set whether we can view billing
	 * 
	 * @param canViewBilling the canViewBilling to set
	 */
	public void setCanViewBilling(boolean canViewBilling) {
		this.canViewBilling = canViewBilling;
	}

	/**
	 * @return the canViewBilling
	 */
	public boolean isCanViewBilling() {
		return canViewBilling;
	}

}
