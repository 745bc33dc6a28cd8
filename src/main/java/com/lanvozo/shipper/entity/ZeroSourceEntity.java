/*
 * Serializable data about the sender side of an order: contact name and phone, city name and id,
 * address, pickup id, start address, a type city code and a distribution area code. It has only
 * getters and setters, with no checks or conversion.
 */
package com.lanvozo.shipper.entity;

import java.io.Serializable;

public class ZeroSourceEntity implements Serializable {

    /**
     * typeCityCode is an int defaulting to 0, while fromCityId is a String; the two are stored and
     * set independently.
     */
    private int typeCityCode;
    private String fromContact;
    private String fromContactPhone;
    private String fromCity;
    private String fromCityId;
    /**
     * fromAddress and startAddress are separate fields; neither setter copies into the other.
     */
    private String fromAddress;
    private String pickUpId;
    private String startAddress;

    /**
     * The area codes are Strings such as "21" or "22" from the field comment, so callers must
     * compare them with equals on text, not as numbers.
     */
    private String distributionAreaCode; // 配送区域 21紧急区域 22城配同城区域

    public String getDistributionAreaCode() {
        return distributionAreaCode;
    }

    public void setDistributionAreaCode(String distributionAreaCode) {
        this.distributionAreaCode = distributionAreaCode;
    }

    public String getFromContact() {
        return fromContact;
    }

    public void setFromContact(String fromContact) {
        this.fromContact = fromContact;
    }

    public String getFromContactPhone() {
        return fromContactPhone;
    }

    public void setFromContactPhone(String fromContactPhone) {
        this.fromContactPhone = fromContactPhone;
    }

    public String getFromAddress() {
        return fromAddress;
    }

    public void setFromAddress(String fromAddress) {
        this.fromAddress = fromAddress;
    }

    public String getStartAddress() {
        return startAddress;
    }

    public void setStartAddress(String startAddress) {
        this.startAddress = startAddress;
    }

    public String getFromCity() {
        return fromCity;
    }

    public void setFromCity(String fromCity) {
        this.fromCity = fromCity;
    }

    public String getFromCityId() {
        return fromCityId;
    }

    public void setFromCityId(String fromCityId) {
        this.fromCityId = fromCityId;
    }

    public String getPickUpId() {
        return pickUpId;
    }

    public void setPickUpId(String pickUpId) {
        this.pickUpId = pickUpId;
    }

    public int getTypeCityCode() {
        return typeCityCode;
    }

    public void setTypeCityCode(int typeCityCode) {
        this.typeCityCode = typeCityCode;
    }
}
