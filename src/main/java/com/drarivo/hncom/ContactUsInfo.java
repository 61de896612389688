/*
 * Holds the contact-us data kept in the session: help topic groups, contact numbers and primary
 * contact details, with plain getters and setters and a debugging toString.
 */
package com.drarivo.hncom;

import java.util.ArrayList;

public class ContactUsInfo
{
	/**
	 * Starts as an empty list, so the getter returns null only after setHelpQuestionList(null).
	 */
	private ArrayList<QuestionAnswerPairGroupInfo> helpQuestionList =
			new ArrayList<QuestionAnswerPairGroupInfo>();
			
	private ContactNumberInfo contactNumberInfo;
	
	private PrimaryContactInfo primaryContactInfo;
	
	@Override
	public String toString()
	{
		return String.format("%s@%s{helpQuestions=%s,contactNumbers=%s,primaryContactInfo=%s}",
				getClass().getName(),
				Integer.toHexString(System.identityHashCode(this)),
				helpQuestionList,
				contactNumberInfo,
				primaryContactInfo);
	}
	
	public ArrayList<QuestionAnswerPairGroupInfo> getHelpQuestionList()
	{
		// Returns the stored list itself, so changes made by callers show up in this object.
		return helpQuestionList;
	}
	
	public void setHelpQuestionList(ArrayList<QuestionAnswerPairGroupInfo> helpQuestionList)
	{
		this.helpQuestionList = helpQuestionList;
	}

	public ContactNumberInfo getContactNumberInfo()
	{
		return contactNumberInfo;
	}

	public void setContactNumberInfo(ContactNumberInfo contactNumberInfo)
	{
		this.contactNumberInfo = contactNumberInfo;
	}

	/**
	 * These key names match the labels that toString prints for the three fields.
	 */
	public interface Columns
	{
		public static final String HELP_QUESTION_LIST = "helpQuestions";

		public static final String CONTACT_NUMBER_INFO = "contactNumbers";

		public static final String PRIMARY_CONTACT_INFO = "primaryContactInfo";
	}

	public PrimaryContactInfo getPrimaryContactInfo() 
	{
		return primaryContactInfo;
	}

	public void setPrimaryContactInfo(PrimaryContactInfo primaryContactInfo) 
	{
		this.primaryContactInfo = primaryContactInfo;
	}
	
}
