/*
 * Serializable group of phone number pairs with a title and a sequence number. The constructor
 * starts with an empty list, so the getter returns non-null until a setter replaces it. The setter
 * keeps the reference it is given, so later changes to that list show through.
 */
package com.drarivo.hncom;

import java.io.Serializable;
import java.util.ArrayList;

public class PhoneNumberPairGroupInfo implements Serializable {

    /**
     * The fixed id keeps serialized instances readable after compatible class changes.
     */
    private static final long serialVersionUID = 8421663136442023282L;
    
    private String title;
    private String sequenceNumber;
    private ArrayList<PhoneNumberPairInfo> phoneNumberPairInfoList;
    
    public PhoneNumberPairGroupInfo() {
        phoneNumberPairInfoList = new ArrayList<PhoneNumberPairInfo>();
    }
    
    
    @Override
    public String toString() {
        // Labels sequenceNumber as "id", matching Columns.SEQUENCE_NUMBER.
        return getClass().getName() + "@" + Integer.toHexString(System.identityHashCode(this)) + "{"
                + "title=" + title
                + ",id=" + sequenceNumber
                + ",phoneNumbers=" + phoneNumberPairInfoList
                + "}";
    }

    public interface Columns {
        String TITLE = "title";
        String PHONE_NUMBER_PAIR_INFO_LIST = "phoneNumbers";
        /**
         * The sequence number's key is "id", not the field name.
         */
        String SEQUENCE_NUMBER = "id";
    }
    
	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}
	public String getSequenceNumber() {
        return sequenceNumber;
    }

    public void setSequenceNumber(String sequenceNumber) {
        this.sequenceNumber = sequenceNumber;
    }


	public ArrayList<PhoneNumberPairInfo> getPhoneNumberPairInfoList() {
		return phoneNumberPairInfoList;
	}

	public void setPhoneNumberPairInfoList(ArrayList<PhoneNumberPairInfo> phoneNumberPairInfoList) {
		this.phoneNumberPairInfoList = phoneNumberPairInfoList;
	}

}
