/*
 * Plain serializable holder for one route stop: its type code, city text and id, street address
 * and contact details. Fields default to 0 or null until set, and nothing validates them.
 */
package com.lanvozo.shipper.entity.source;

import java.io.Serializable;

/**
 * A stop of a route (loading or unloading address) in the legacy order screens; type 1 is the loading stop.
 */
public class CityAddressEntity implements Serializable {

    /**
     * type is a primitive int, so an unset stop reads as 0 (not the loading value) rather than
     * null.
     */
    private int type;
    private String city;
    private String address;
    /**
     * cityId and city are set separately and never checked against each other.
     */
    private String cityId;
    private String contact;
    private String contactPhone;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }
}
