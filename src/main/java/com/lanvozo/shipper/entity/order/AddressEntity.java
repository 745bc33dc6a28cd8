/*
 * One address with a city name and code, street text, a contact's name and phone, and an int
 * typeCityCode, each set on its own.
 */
package com.lanvozo.shipper.entity.order;

import java.io.Serializable;

public class AddressEntity implements Serializable {

    private String cityName;
    /**
     * cityCode and cityName are set separately, and nothing here keeps them matching.
     */
    private String cityCode;
    private String address;
    private String contactName;
    /**
     * typeCityCode is an int that starts at 0, unlike cityCode, which is a string. The two cannot
     * be compared directly, and no relation between them is enforced.
     */
    private int typeCityCode;
    /**
     * Stored unchecked; both an empty string and null are accepted.
     */
    private String contactPhone;

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public int getTypeCityCode() {
        return typeCityCode;
    }

    public void setTypeCityCode(int typeCityCode) {
        this.typeCityCode = typeCityCode;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }
}
