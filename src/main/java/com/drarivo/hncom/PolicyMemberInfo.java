/*
 * Holds one policy member's record (IDs, plan, pharmacy rx fields, relationship, name, status, and
 * the linked PCP and medical-group objects) through plain getters and setters, and can be written
 * with Java serialization. toString builds a debug string from most fields, using the Columns
 * strings as labels.
 */
package com.drarivo.hncom;

import java.io.Serializable;

public class PolicyMemberInfo implements Serializable{
	/**
	 * Fixed stream version; changing it makes previously serialized instances fail to deserialize.
	 */
	private static final long serialVersionUID = -7963079184583153102L;

	/**
	 * Key strings for each field; within this class they only label values in toString. RX_PCN is
	 * spelled "rxPCN" while the field is rxPcn.
	 */
	public interface Columns {
		String MEMBER_NUMBER = "memberNumber";
		String PLAN = "plan";
		String RX_BIN = "rxBin";
		String RX_COMPANY = "rxCompany";
		String RX_PCN = "rxPCN";
		String RX_PERSON_CODE = "rxPersonCode";
		String SUBSCRIBER_ID = "subscriberId";
		String MEMBER_ID = "memberId";
		String RELATIONSHIP = "relationship";
		String NAME = "name";
		String PCP = "pcp";
		String PPG = "ppg";
		String STATUS = "status";
	}

	private String memberNumber;
	private String plan;
	private String rxBin;
	private String rxCompany;
	private String rxPcn;
	private String rxPersonCode;
	private String subscriberId;
	private String memberId;
	private String relationship;
	private String name;
	/**
	 * Serializing a member also serializes pcp and ppg, so their classes must be serializable or
	 * writeObject throws NotSerializableException.
	 */
	private ProviderInfo pcp;
	private PPGInfo ppg;
	private String status;

	@Override
	public String toString() {
		// The output starts with the identity hash in hex, then "@" and the class name, which is
		// the reverse of Object.toString, followed by {key=value, ...}. Null fields print as
		// "null", pcp is rendered through toStringPCP only when non-null, and ppg and status are
		// left out.
		return new StringBuilder(Integer.toHexString(System.identityHashCode(this))).append("@")//
				.append(this.getClass().getName())//
				.append("{")//
				.append(Columns.MEMBER_ID).append("=").append(memberId).append(", ")//
				.append(Columns.RELATIONSHIP).append("=").append(relationship).append(", ")//
				.append(Columns.NAME).append("=").append(name).append(", ")//
				.append(Columns.PCP).append("=").append(pcp == null ? null : pcp.toStringPCP()).append(", ")//
				.append(Columns.MEMBER_NUMBER).append("=").append(memberNumber).append(", ")//
				.append(Columns.PLAN).append("=").append(plan).append(", ")//
				.append(Columns.RX_BIN).append("=").append(rxBin).append(", ")//
				.append(Columns.RX_COMPANY).append("=").append(rxCompany).append(", ")//
				.append(Columns.RX_PCN).append("=").append(rxPcn).append(", ")//
				.append(Columns.RX_PERSON_CODE).append("=").append(rxPersonCode).append(", ")//
				.append(Columns.SUBSCRIBER_ID).append("=").append(subscriberId)//
				.append("}").toString();
	}

	public String getMemberNumber() {
		return memberNumber;
	}

	public void setMemberNumber(String memberNumber) {
		this.memberNumber = memberNumber;
	}

	public String getPlan() {
		return plan;
	}

	public void setPlan(String plan) {
		this.plan = plan;
	}

	public String getRxBin() {
		return rxBin;
	}

	public void setRxBin(String rxBin) {
		this.rxBin = rxBin;
	}

	public String getRxCompany() {
		return rxCompany;
	}

	public void setRxCompany(String rxCompany) {
		this.rxCompany = rxCompany;
	}

	public String getRxPcn() {
		return rxPcn;
	}

	public void setRxPcn(String rxPcn) {
		this.rxPcn = rxPcn;
	}

	public String getRxPersonCode() {
		return rxPersonCode;
	}

	public void setRxPersonCode(String rxPersonCode) {
		this.rxPersonCode = rxPersonCode;
	}

	public String getSubscriberId() {
		return subscriberId;
	}

	public void setSubscriberId(String subscriberId) {
		this.subscriberId = subscriberId;
	}

	public String getMemberId() {
		return memberId;
	}

	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}

	public String getRelationship() {
		return relationship;
	}

	public void setRelationship(String relationship) {
		this.relationship = relationship;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * Returns the stored ProviderInfo reference itself, so changes made through it show up in this
	 * record.
	 */
	public ProviderInfo getPcp() {
		return pcp;
	}

	public void setPcp(ProviderInfo pcp) {
		this.pcp = pcp;
	}

	public PPGInfo getPpg() {
		return ppg;
	}

	public void setPpg(PPGInfo ppg) {
		this.ppg = ppg;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}
}
