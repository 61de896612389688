/*
 * Serializable holder for a plan's copay and out-of-pocket figures. Each is kept as a String with
 * a getter and setter and is not validated or converted. Columns gives a string key for each
 * field, and toString prints fields labelled by those keys.
 */
package com.drarivo.hncom;

import java.io.Serializable;

public class CopayInfo implements Serializable {
	/**
	 * Fixed so that streams written by this class still deserialize after compatible changes;
	 * changing it makes earlier serialized instances fail to load.
	 */
	private static final long serialVersionUID = 5016046454595183678L;

	/**
	 * Leaves every field null, and each value stays null until its setter runs.
	 */
	public CopayInfo() {

	}

	
	private String urgentCare;
	private String outOfPocketMax;
	private String type;
	private String dme;
	private String office;
	private String emergencyRoom;
	private String familyOutOfPocketMax;
	private String hospitalInpatient;
	private String allergy;
	private String mentalHealth;
	private String outpatientServices;
	private String maximumIndividaual;
	private String maximumFamily;
	private String specialist;
	private String physicalTherapy;
	private String rehabilitation;

	/**
	 * Most keys equal the field names, but three differ: outpatientServices uses "outpatient",
	 * maximumIndividaual uses "individualDeductibleMax" and maximumFamily uses
	 * "familyDeductibleMax".
	 */
	public interface Columns {
		public static final String URGENT_CARE = "urgentCare";
		public static final String OUT_OF_POCKET_MAX = "outOfPocketMax";
		public static final String TYPE = "type";
		public static final String DME = "dme";
		public static final String OFFICE = "office";
		public static final String EMERGENCY_ROOM = "emergencyRoom";
		public static final String FAMILY_OUT_OF_POCKET_MAX = "familyOutOfPocketMax";
		public static final String HOSPITAL_INPATIENT = "hospitalInpatient";
		public static final String ALLERGY = "allergy";
		public static final String MENTAL_HEALTH = "mentalHealth";
		public static final String OUTPATIENT_SERVICES = "outpatient";
		public static final String MAXIMUM_INDIVIDAUAL = "individualDeductibleMax";
		public static final String MAXIMUM_FAMILY = "familyDeductibleMax";
		public static final String SPECIALIST = "specialist";
		public static final String PHYSICAL_THERAPY = "physicalTherapy";
		public static final String REHABILITATION = "rehabilitation";
	}

	@Override
	public String toString() {
		// Starts with the identity hash in hex, then "@" and the class name, the reverse of
		// ContactUsInfo's order. Thirteen labelled fields follow, from urgentCare through
		// familyDeductibleMax, with labels equal to the Columns keys.
		return new StringBuilder().append(
				Integer.toHexString(System.identityHashCode(this))).append("@")
				.append(this.getClass().getName()).append("{").append("urgentCare=")
				.append(urgentCare).append(", outOfPocketMax=")
				.append(outOfPocketMax).append(", type=").append(type)
				.append(", dme=").append(dme).append(", office=").append(office)
				.append(", emergencyRoom=").append(emergencyRoom)
				.append(", familyOutOfPocketMax=").append(familyOutOfPocketMax)
				.append(", hospitalInpatient=").append(hospitalInpatient)
				.append(", allergy=").append(allergy).append(", mentalHealth=")
				.append(mentalHealth).append(", outpatient=")
				.append(outpatientServices).append(

			", individualDeductibleMax=").append(maximumIndividaual)
				.append(", familyDeductibleMax=").append(maximumFamily).append(", ").append(

		"}").toString();
	}

	public String getUrgentCare() {
		return urgentCare;
	}

	/**
	 * Stores the value as given; null and empty strings are accepted, as in every setter here.
	 */
	public void setUrgentCare(String urgentCare) {
		this.urgentCare = urgentCare;
	}

	public String getOutOfPocketMax() {
		return outOfPocketMax;
	}

	public void setOutOfPocketMax(String outOfPocketMax) {
		this.outOfPocketMax = outOfPocketMax;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getDme() {
		return dme;
	}

	public void setDme(String dme) {
		this.dme = dme;
	}

	public String getOffice() {
		return office;
	}

	public void setOffice(String office) {
		this.office = office;
	}

	public String getEmergencyRoom() {
		return emergencyRoom;
	}

	public void setEmergencyRoom(String emergencyRoom) {
		this.emergencyRoom = emergencyRoom;
	}

	public String getFamilyOutOfPocketMax() {
		return familyOutOfPocketMax;
	}

	public void setFamilyOutOfPocketMax(String familyOutOfPocketMax) {
		this.familyOutOfPocketMax = familyOutOfPocketMax;
	}

	public String getHospitalInpatient() {
		return hospitalInpatient;
	}

	public void setHospitalInpatient(String hospitalInpatient) {
		this.hospitalInpatient = hospitalInpatient;
	}

	public String getAllergy() {
		return allergy;
	}

	public void setAllergy(String allergy) {
		this.allergy = allergy;
	}

	public String getMentalHealth() {
		return mentalHealth;
	}

	public void setMentalHealth(String mentalHealth) {
		this.mentalHealth = mentalHealth;
	}

	/**
	 * Corresponds to the Columns key "outpatient", not to a name matching this accessor.
	 */
	public String getOutpatientServices() {
		return outpatientServices;
	}

	public void setOutpatientServices(String outpatientServices) {
		this.outpatientServices = outpatientServices;
	}

	/**
	 * Corresponds to the Columns key "individualDeductibleMax".
	 */
	public String getMaximumIndividaual() {
		return maximumIndividaual;
	}

	public void setMaximumIndividaual(String maximumIndividaual) {
		this.maximumIndividaual = maximumIndividaual;
	}

	/**
	 * Corresponds to the Columns key "familyDeductibleMax".
	 */
	public String getMaximumFamily() {
		return maximumFamily;
	}

	public void setMaximumFamily(String maximumFamily) {
		this.maximumFamily = maximumFamily;
	}


	/**
	 * specialist, physicalTherapy and rehabilitation each use their own field name as their
	 * Columns key.
	 */
	public String getSpecialist() {
		return specialist;
	}

	public void setSpecialist(String specialist) {
		this.specialist = specialist;
	}


	public String getPhysicalTherapy() {
		return physicalTherapy;
	}

	public void setPhysicalTherapy(String physicalTherapy) {
		this.physicalTherapy = physicalTherapy;
	}

	public String getRehabilitation() {
		return rehabilitation;
	}

	public void setRehabilitation(String rehabilitation) {
		this.rehabilitation = rehabilitation;
	}
}
