/*
 * Holds one provider address as shown on screen: display strings for address, phone and hours,
 * coordinates, a list of affiliated medical groups, a plan, and an accepting-new-members status.
 * It implements Serializable with a fixed serialVersionUID, so instances can go through Java
 * serialization, and the fixed id keeps the stream compatible as long as the fields stay the same.
 */
package com.drarivo.hncom;

import java.io.Serializable;
import java.util.ArrayList;

public class AddressInfo implements Serializable{
    private static final long serialVersionUID = -5980387839090624498L;
    private String addressForDisplay;
    private double latitude;
    private double longitude;
    private String phoneNumberForDisplay;
    private ArrayList<String> affiliatedMedicalGroups;
    private String participatingPlan;
    private String officeHoursForDisplay;
    /**
     * Holds a string resource id, not the status letter. It is 0 until setAcceptingNewMembers is
     * called.
     */
    private int acceptingNewMembers;

    public AddressInfo() {
    }

    public String getAddressForDisplay() {
        return this.addressForDisplay;
    }

    public void setAddressForDisplay(String addressForDisplay) {
        this.addressForDisplay = addressForDisplay;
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

    public String getPhoneNumberForDisplay() {
        return this.phoneNumberForDisplay;
    }

    public void setPhoneNumberForDisplay(String phoneNumberForDisplay) {
        this.phoneNumberForDisplay = phoneNumberForDisplay;
    }

    public String getParticipatingPlan() {
        return this.participatingPlan;
    }

    public void setParticipatingPlan(String participatingPlan) {
        this.participatingPlan = participatingPlan;
    }

    public ArrayList<String> getAffiliatedMedicalGroups() {
        return this.affiliatedMedicalGroups;
    }

    public void setAffiliatedMedicalGroups(ArrayList<String> affiliatedMedicalGroups) {
        this.affiliatedMedicalGroups = affiliatedMedicalGroups;
    }

    public String getOfficeHoursForDisplay() {
        return this.officeHoursForDisplay;
    }

    public void setOfficeHoursForDisplay(String officeHoursForDisplay) {
        this.officeHoursForDisplay = officeHoursForDisplay;
    }

    /**
     * Converts the status letter into the string resource shown for it. "Y" and "N" each get their
     * own message, while "P" and any other value, including "" or lowercase "y", share the
     * not-available-new-patients message. The comparison is case-sensitive, and a null argument
     * throws NullPointerException from equals.
     */
    public void setAcceptingNewMembers(String acceptingNewMembers) {
        if(acceptingNewMembers.equals("Y")) {
            this.acceptingNewMembers = R.string.accepting_new_patients;
        } else if(acceptingNewMembers.equals("P")) {
            this.acceptingNewMembers = R.string.not_available_new_patients;
        } else if(acceptingNewMembers.equals("N")) {
            this.acceptingNewMembers = R.string.not_available_medical_group;
        } else {
            this.acceptingNewMembers = R.string.not_available_new_patients;
        }

    }

    public int getAcceptingNewMembers() {
        return this.acceptingNewMembers;
    }
}
