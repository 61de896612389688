/*
 * Holds the data behind the ID card: one PrimaryContactInfo and a list of PolicyMemberInfo. Both
 * fields start as empty instances rather than null, though the setters may replace them. toString
 * prints the identity hash in hex, the class name and both fields. Columns names the two field
 * strings.
 */
package com.drarivo.hncom;

import java.util.ArrayList;

public class MyIdInfo {

	private PrimaryContactInfo primaryContactInfo = new PrimaryContactInfo();
	private ArrayList<PolicyMemberInfo> policyMemberInfoList = new ArrayList<PolicyMemberInfo>();

	@Override
	public String toString() {
		return Integer.toHexString(System.identityHashCode(this)) + "@" + getClass().getName() + "{"
				+ "primaryContactInfo=" + primaryContactInfo + ", " + "policyMembers=" + policyMemberInfoList
				+ "}";
	}

	public PrimaryContactInfo getPrimaryContactInfo() {
		return primaryContactInfo;
	}

	public void setPrimaryContactInfo(PrimaryContactInfo primaryContactInfo) {
		this.primaryContactInfo = primaryContactInfo;
	}

	public ArrayList<PolicyMemberInfo> getPolicyMemberInfoList() {
		return policyMemberInfoList;
	}

	public void setPolicyMemberInfoList(ArrayList<PolicyMemberInfo> policyMemberInfoList) {
		this.policyMemberInfoList = policyMemberInfoList;
	}

	public interface Columns {
		public static final String PRIMARY_CONTACT_INFO = "primaryContactInfo";
		public static final String POLICY_MEMBERS = "policyMembers";
	}
}
