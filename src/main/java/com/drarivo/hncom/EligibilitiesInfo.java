/*
 * Holds one enrolment record as seven string fields, each filled through its setter; no value is
 * parsed, checked or trimmed, so a getter returns exactly what was set, null included. Instances
 * travel inside a serialized SubscriberInfo, so every field has to stay a serializable type.
 */
package com.drarivo.hncom;

import java.io.Serializable;

/**
 * One eligibility (plan enrolment) of the subscriber. Dates are MM/dd/yyyy; cancelDate is null,
 * "current" or a date. Serializable because the owning SubscriberInfo is.
 */
public class EligibilitiesInfo implements Serializable {

    /**
     * Fixed so that instances serialized earlier still deserialize after the class changes;
     * altering it makes reading them fail with InvalidClassException.
     */
    private static final long serialVersionUID = 1987307564421983306L;

    private String planId;
    private String effectiveDate;
    /**
     * Kept as the raw string, so callers must tell null, "current" and a date apart themselves.
     */
    private String cancelDate;
    private String productDescription;
    private String category;
    private String drariVoProductDescription;
    private String group;

    public String getPlanId() {
        return planId;
    }

    public void setPlanId(String planId) {
        this.planId = planId;
    }

    public String getEffectiveDate() {
        return effectiveDate;
    }

    public void setEffectiveDate(String effectiveDate) {
        this.effectiveDate = effectiveDate;
    }

    public String getCancelDate() {
        return cancelDate;
    }

    public void setCancelDate(String cancelDate) {
        this.cancelDate = cancelDate;
    }

    public String getProductDescription() {
        return productDescription;
    }

    public void setProductDescription(String productDescription) {
        this.productDescription = productDescription;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getDrariVoProductDescription() {
        return drariVoProductDescription;
    }

    public void setDrariVoProductDescription(String drariVoProductDescription) {
        this.drariVoProductDescription = drariVoProductDescription;
    }

    public String getGroup() {
        return group;
    }

    public void setGroup(String group) {
        this.group = group;
    }
}
