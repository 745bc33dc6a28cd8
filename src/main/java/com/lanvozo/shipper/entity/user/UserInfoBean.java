/*
 * Holds the signed-in user's profile as a flat serializable record: a session token, identity and
 * contact fields, verification type and status codes, counters, and company and item codes. Every
 * accessor reads or writes one field, and nothing derives, validates or refreshes the values. They
 * are therefore only as current as the last time the object was filled. Int counters and status
 * codes read 0 when absent and the strings read null, so code that tests authStatus, for example,
 * cannot tell a missing value from a real 0.
 */
package com.lanvozo.shipper.entity.user;

import java.io.Serializable;

/**
 * The signed-in shipper as the legacy screens keep it (Gson from the login and user-info answers;
 * stored with SharedPreferencesUtils.saveBean2Sp under "shipperBean"/"shipper").
 */
public class UserInfoBean implements Serializable {
    /**
     * Under Java serialization, the fixed serialVersionUID lets copies written before a compatible
     * change, such as an added field, still be read; changing a field's type is an incompatible
     * change.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The token is held as plain text alongside the profile, so any copy of this object carries
     * the session credential with it.
     */
    private String token;
    private String phone;
    private String fromType;
    private int authType;
    private int authStatus;
    private String realname;
    /**
     * noticeTotal, billTotal, zeroLoadBillTotal and couponCount are ints that nothing here
     * updates; they change only when a setter is called or a fresh object replaces this one.
     */
    private int noticeTotal;
    private String vipLevelCode;
    private String itemName;
    private int shipperStatus;
    private int billTotal;
    private int zeroLoadBillTotal;
    private String idCode;
    private String logoPath;
    private int couponCount;
    private String companyCode;
    private String itemCode;
    private String servicePhone;
    private int deliveryNature;
    /**
     * account is a primitive boolean, so an absent value reads as false.
     */
    private boolean account;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getFromType() {
        return fromType;
    }

    public void setFromType(String fromType) {
        this.fromType = fromType;
    }

    public int getAuthType() {
        return authType;
    }

    public void setAuthType(int authType) {
        this.authType = authType;
    }

    public int getAuthStatus() {
        return authStatus;
    }

    public void setAuthStatus(int authStatus) {
        this.authStatus = authStatus;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public int getNoticeTotal() {
        return noticeTotal;
    }

    public void setNoticeTotal(int noticeTotal) {
        this.noticeTotal = noticeTotal;
    }

    public String getVipLevelCode() {
        return vipLevelCode;
    }

    public void setVipLevelCode(String vipLevelCode) {
        this.vipLevelCode = vipLevelCode;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public int getShipperStatus() {
        return shipperStatus;
    }

    public void setShipperStatus(int shipperStatus) {
        this.shipperStatus = shipperStatus;
    }

    public int getBillTotal() {
        return billTotal;
    }

    public void setBillTotal(int billTotal) {
        this.billTotal = billTotal;
    }

    public int getZeroLoadBillTotal() {
        return zeroLoadBillTotal;
    }

    public void setZeroLoadBillTotal(int zeroLoadBillTotal) {
        this.zeroLoadBillTotal = zeroLoadBillTotal;
    }

    public String getIdCode() {
        return idCode;
    }

    public void setIdCode(String idCode) {
        this.idCode = idCode;
    }

    public String getLogoPath() {
        return logoPath;
    }

    public void setLogoPath(String logoPath) {
        this.logoPath = logoPath;
    }

    public int getCouponCount() {
        return couponCount;
    }

    public void setCouponCount(int couponCount) {
        this.couponCount = couponCount;
    }

    public String getCompanyCode() {
        return companyCode;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    public String getItemCode() {
        return itemCode;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    public String getServicePhone() {
        return servicePhone;
    }

    public void setServicePhone(String servicePhone) {
        this.servicePhone = servicePhone;
    }

    public int getDeliveryNature() {
        return deliveryNature;
    }

    public void setDeliveryNature(int deliveryNature) {
        this.deliveryNature = deliveryNature;
    }

    public boolean isAccount() {
        return account;
    }

    public void setAccount(boolean account) {
        this.account = account;
    }
}
