package com.drarivo.hncom;

import java.io.Serializable;

/**
 * One named phone number of a contact-number group. Serializable because its group travels as
 * the "moreNumber" extra.
 */
public class PhoneNumberPairInfo implements Serializable {

    private static final long serialVersionUID = 4530318096724658823L;

    private String name;
    private String phone;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
