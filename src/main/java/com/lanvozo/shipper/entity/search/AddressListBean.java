/*
 * Describes one saved address entry: contact name and phone, a detailed address, the province,
 * city, area and town it was matched to with their codes, and a few integer flags. It is a plain
 * serializable holder in which every accessor just reads or writes one field. Nothing keeps the
 * names and codes consistent with each other. Primitive int fields default to 0 when unset, while
 * the String fields and defaultFlag default to null.
 */
package com.lanvozo.shipper.entity.search;

import java.io.Serializable;

public class AddressListBean implements Serializable {

    private String contactName;
    private String contactPhone;
    /**
     * defaultFlag is a boxed Integer, unlike the other flags, so it can be null; unboxing
     * getDefaultFlag() into an int throws NullPointerException when it was never set.
     */
    private Integer defaultFlag;
    /**
     * notifyConsignee and isShow are primitive ints, so an absent value reads as 0 and cannot be
     * told apart from an explicit 0.
     */
    private int notifyConsignee;
    private String remark;
    /**
     * Each match* name has a matching *Code field, and the two are set independently, so a caller
     * that changes one must change the other to keep them in step.
     */
    private String matchTownCode;
    private String detailedAddress;
    private String matchAreaCode;
    private String matchTown;
    private String matchArea;
    /**
     * city is a separate field from matchCity; the class never derives one from the other.
     */
    private String city;
    private int isShow;
    private String matchProvince;
    private String matchProvinceCode;
    private String matchCity;
    private String matchCityCode;
    /**
     * id is a primitive int while cityId is a String, so comparing the two needs an explicit
     * conversion.
     */
    private int id;
    private String addressDesc;
    private String cityId;

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public Integer getDefaultFlag() {
        return defaultFlag;
    }

    public void setDefaultFlag(Integer defaultFlag) {
        this.defaultFlag = defaultFlag;
    }

    public int getNotifyConsignee() {
        return notifyConsignee;
    }

    public void setNotifyConsignee(int notifyConsignee) {
        this.notifyConsignee = notifyConsignee;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getMatchTownCode() {
        return matchTownCode;
    }

    public void setMatchTownCode(String matchTownCode) {
        this.matchTownCode = matchTownCode;
    }

    public String getDetailedAddress() {
        return detailedAddress;
    }

    public void setDetailedAddress(String detailedAddress) {
        this.detailedAddress = detailedAddress;
    }

    public String getMatchAreaCode() {
        return matchAreaCode;
    }

    public void setMatchAreaCode(String matchAreaCode) {
        this.matchAreaCode = matchAreaCode;
    }

    public String getMatchTown() {
        return matchTown;
    }

    public void setMatchTown(String matchTown) {
        this.matchTown = matchTown;
    }

    public String getMatchArea() {
        return matchArea;
    }

    public void setMatchArea(String matchArea) {
        this.matchArea = matchArea;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public int getIsShow() {
        return isShow;
    }

    public void setIsShow(int isShow) {
        this.isShow = isShow;
    }

    public String getMatchProvince() {
        return matchProvince;
    }

    public void setMatchProvince(String matchProvince) {
        this.matchProvince = matchProvince;
    }

    public String getMatchProvinceCode() {
        return matchProvinceCode;
    }

    public void setMatchProvinceCode(String matchProvinceCode) {
        this.matchProvinceCode = matchProvinceCode;
    }

    public String getMatchCity() {
        return matchCity;
    }

    public void setMatchCity(String matchCity) {
        this.matchCity = matchCity;
    }

    public String getMatchCityCode() {
        return matchCityCode;
    }

    public void setMatchCityCode(String matchCityCode) {
        this.matchCityCode = matchCityCode;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAddressDesc() {
        return addressDesc;
    }

    public void setAddressDesc(String addressDesc) {
        this.addressDesc = addressDesc;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }
}
