/*
 * Holds a contact's rawName and phone plus sortLetters. sortLetters is never derived from rawName
 * here, so it stays null until a caller sets it and can disagree with rawName.
 */
package com.lanvozo.shipper.entity;

import java.io.Serializable;

public class ContactInfo implements Serializable {

    private String rawName;
    private String phone;
    private String sortLetters;

    public String getRawName() {
        return rawName;
    }

    public void setRawName(String rawName) {
        this.rawName = rawName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }
}
