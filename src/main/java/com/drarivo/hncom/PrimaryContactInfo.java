/*
 * Holds primary contact details as strings with getters and setters: a TTY line, a contact for all
 * inquiries, a claims address and a website.
 */
package com.drarivo.hncom;

public class PrimaryContactInfo {

	private String tty;
	private String allInquiries;
	private String claimsAddress;
	private String website;

	public String getTty() {
		return tty;
	}

	public void setTty(String tty) {
		this.tty = tty;
	}

	public String getAllInquiries() {
		return allInquiries;
	}

	public void setAllInquiries(String allInquiries) {
		this.allInquiries = allInquiries;
	}

	public String getClaimsAddress() {
		return claimsAddress;
	}

	public void setClaimsAddress(String claimsAddress) {
		this.claimsAddress = claimsAddress;
	}

	public String getWebsite() {
		return website;
	}

	public void setWebsite(String website) {
		this.website = website;
	}

	/**
	 * Key strings for the four fields; TTY is the upper-case "TTY", while the others match their
	 * field names.
	 */
	public interface Columns {
		String TTY = "TTY";
		String ALL_INQUIRIES = "allInquiries";
		String CLAIMS_ADDRESS = "claimsAddress";
		String WEBSITE = "website";
	}

}
