/*
 * Holds one selected place as name-and-code pairs for province, city, area and street, plus a
 * combined cityAll text, a location flag and two extra identifiers. It is a plain serializable
 * holder. Nothing builds cityAll from the parts or checks that each name matches its code, so
 * whoever fills it must set both. Unset strings are null and location is false.
 */
package com.lanvozo.shipper.entity.source;

import java.io.Serializable;

public class CitySelectBottomEntity implements Serializable {

    /**
     * Names and codes live in separate fields (area with areaCode, city with cityCode and so on);
     * updating one without its partner leaves the instance inconsistent.
     */
    private String area;
    private String city;
    private String province;
    private String street;
    private String streetCode;
    private String areaCode;
    private String provinceCode;
    private String cityCode;
    private String cityAll;
    private boolean location;
    /**
     * pickUpId and distributionAreaCode also appear on SourceCityEntity with the same String
     * types, so values can be copied across field by field.
     */
    private String pickUpId;
    private String distributionAreaCode;

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getStreetCode() {
        return streetCode;
    }

    public void setStreetCode(String streetCode) {
        this.streetCode = streetCode;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getCityAll() {
        return cityAll;
    }

    public void setCityAll(String cityAll) {
        this.cityAll = cityAll;
    }

    public boolean isLocation() {
        return location;
    }

    public void setLocation(boolean location) {
        this.location = location;
    }

    public String getPickUpId() {
        return pickUpId;
    }

    public void setPickUpId(String pickUpId) {
        this.pickUpId = pickUpId;
    }

    public String getDistributionAreaCode() {
        return distributionAreaCode;
    }

    public void setDistributionAreaCode(String distributionAreaCode) {
        this.distributionAreaCode = distributionAreaCode;
    }
}
