/*
 * Keeps the subscriber header as seven string fields, each written through its setter with no
 * parsing or checks; only the health plan id and the name can be read back through this class.
 */
package com.drarivo.hncom;

import java.io.Serializable;

/**
 * The subscriber header of the subscriber response (its "subscriberInfo" object). Serializable
 * because the owning SubscriberInfo is.
 */
public class SubscriberDetailInfo implements Serializable {

    /**
     * Pinned so that SubscriberInfo objects serialized before a change to this class still read
     * back; a different value makes deserialization fail.
     */
    private static final long serialVersionUID = -4409583921360178519L;

    private String healthPlanId;
    private String policyAddress;
    private String relationship;
    private String dateOfBirth;
    private String name;
    private String workPhone;
    private String homePhone;

    public String getHealthPlanId() {
        return healthPlanId;
    }

    public void setHealthPlanId(String healthPlanId) {
        this.healthPlanId = healthPlanId;
    }

    public void setPolicyAddress(String policyAddress) {
        this.policyAddress = policyAddress;
    }

    public void setRelationship(String relationship) {
        this.relationship = relationship;
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setWorkPhone(String workPhone) {
        this.workPhone = workPhone;
    }

    public void setHomePhone(String homePhone) {
        this.homePhone = homePhone;
    }
}
