/*
 * Serializable plan description: product code, description, display group id, flags for
 * medical-group and tiered plans, and an optional tier list. PlanListActivity builds one from
 * saved search criteria as the initial selection, and PlanInfoComparator orders instances by
 * description.
 */
package com.drarivo.hncom;

import java.io.Serializable;
import java.util.ArrayList;

public class PlanInfo implements Serializable {
	
	private static final long serialVersionUID = 1511277595197901214L;
	private String productCode;
	private boolean medicalGroupPlan;
	private boolean tier;
	/**
	 * Null until set; no constructor fills it.
	 */
	private ArrayList<TierInfo> tierList;
	private String productDescription;
	/**
	 * Stays 0 when never set.
	 */
	private int displayGroupId;

	
	public String getProductCode() {
		return productCode;
	}
	
	public void setProductCode(String productCode) {
		this.productCode = productCode;
	}
	
	public boolean isMedicalGroupPlan() {
		return medicalGroupPlan;
	}
	
	public void setMedicalGroupPlan(boolean medicalGroupPlan) {
		this.medicalGroupPlan = medicalGroupPlan;
	}
	
	public boolean isTier() {
		return tier;
	}
	
	public void setTier(boolean tier) {
		this.tier = tier;
	}
	
	public ArrayList<TierInfo> getTierList() {
		return tierList;
	}
	
	public void setTierList(ArrayList<TierInfo> tierList) {
		this.tierList = tierList;
	}

	public String getProductDescription() {
		return productDescription;
	}

	public void setProductDescription(String productDescription) {
		this.productDescription = productDescription;
	}

	public int getDisplayGroupId() {
		return displayGroupId;
	}

	public void setDisplayGroupId(int displayGroupId) {
		this.displayGroupId = displayGroupId;
	}

}
