/*
 * Holds the contact-number data for the contact numbers screen: the TTY and all-inquiries numbers,
 * the website and a list of further number groups, with plain getters and setters. The Columns
 * constants supply the field labels that toString writes.
 */
package com.drarivo.hncom;

import java.util.ArrayList;

public class ContactNumberInfo
{
    // Inner classes
    public interface Columns
    {
        /**
         * Key strings named after each field; toString uses them as labels, e.g. "TTY=..." and
         * "allInquiries=...".
         */
        public static final String TTY = "TTY";
        public static final String ALL_INQUIRES = "allInquiries";
        public static final String MORE_NUMBERS = "moreNumbers";
        public static final String WEBSITE = "website";
    }
    
    // Members
    private String tty;
    private String allInquires;
    private ArrayList<PhoneNumberPairGroupInfo> moreNumbers;
    private String website;

    // CLASS IMPLEMENTATION
    public ContactNumberInfo()
    {
        // Starts with an empty list, so getMoreNumbers is non-null unless setMoreNumbers is given
        // null; the contact numbers screen loops over it without a null check.
        this.moreNumbers = new ArrayList<PhoneNumberPairGroupInfo>();
    }

    @Override
    public String toString()
    {
        // Writes the class name, "@" and the hex identity hash, then the fields in braces in the
        // order TTY, all inquiries, website, more numbers; a null string field prints as "null"
        // and the list prints through its own toString.
        StringBuilder result = new StringBuilder();
        result.append(this.getClass().getName());
        result.append("@").append(Integer.toHexString(System.identityHashCode(this)));
        
        result.append("{");
        result.append(Columns.TTY).append("=").append(this.tty);
        result.append(",");
        result.append(Columns.ALL_INQUIRES).append("=").append(this.allInquires);
        result.append(",");
        result.append(Columns.WEBSITE).append("=").append(this.website);
        result.append(",");
        result.append(Columns.MORE_NUMBERS).append("=").append(this.moreNumbers);
        result.append("}");
        
        return result.toString();
    }
    
    // Getters/Setters
    public String getTty()
    {
        return this.tty;
    }

    public void setTty(String tty)
    {
        this.tty = tty;
    }

    public String getAllInquires()
    {
        return this.allInquires;
    }

    public void setAllInquires(String allInquires)
    {
        this.allInquires = allInquires;
    }

    public ArrayList<PhoneNumberPairGroupInfo> getMoreNumbers()
    {
        return this.moreNumbers;
    }

    public void setMoreNumbers(ArrayList<PhoneNumberPairGroupInfo> moreNumbers)
    {
        // Stores the given list reference itself, so later changes to the caller's list show here;
        // null is accepted.
        this.moreNumbers = moreNumbers;
    }

    public String getWebsite()
    {
        return this.website;
    }

    public void setWebsite(String website)
    {
        this.website = website;
    }
}
