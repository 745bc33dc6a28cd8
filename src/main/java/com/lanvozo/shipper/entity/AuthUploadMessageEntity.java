/*
 * A mutable holder with no logic: each setter stores its argument as given and each getter returns
 * it, so null, empty or out-of-range values pass straight through. Strings start null, ints 0 and
 * booleans false until set, so a reader cannot tell an unset int from an explicit 0. Each
 * certification image is held as a url and key pair, and the region as a name and a code for each
 * of province, city and area; the class keeps none of these pairs in step.
 */
package com.lanvozo.shipper.entity;

import java.io.Serializable;

/**
 * What the sign-in and certification screens collect and hand on to each other (phone, password, real-name and company certification images, region).
 */
public class AuthUploadMessageEntity implements Serializable {

    /**
     * Kept apart from phone below; nothing here copies one into the other, so code that reads one
     * must have set that same one.
     */
    private String userPhone;
    private String phone;
    private String inviteCode;
    /**
     * The int fields here start at 0 when never set; this class gives no value a meaning and
     * enforces no range, so the meaning of each code is up to its callers.
     */
    private int tendencyOrderType;
    private String provinceName;
    private String passWord;
    private int addAuth;
    private String cityName;
    /**
     * login, needTemporary and temporary are separate flags that all start false; nothing ties one
     * to another, so setting one never changes the others.
     */
    private boolean login;
    private String realName;
    private String idCardCode;
    private String areaName;
    private int authTypeVert;
    private String smsCode;
    private int mType;
    /**
     * Each image has a url field and a matching key field, the same url and key shape that
     * AuthUploadEntity holds. Setting one never updates its partner, so code that changes an image
     * must set both its url and its key.
     */
    private String idCardHeadUrl;
    private String idCardCountryUrl;
    private boolean needTemporary;
    private String companyIdCardCountryUrl;
    private String companyIdCardHeadUrl;
    /**
     * areaCode, cityCode and provinceCode pair with areaName, cityName and provinceName; the class
     * checks neither that a code matches its name nor that the levels fit together.
     */
    private String areaCode;
    private String cityCode;
    private String provinceCode;
    private boolean temporary;
    private String companyKey;
    private String companyIdCardHeadKey;
    private String companyIdCardCountryKey;
    private String companyUrl;
    private String idCardHeadKey;
    private String idCardCountryKey;
    /**
     * Another plain int code that starts at 0; setActionType accepts any int.
     */
    private int actionType;

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public int getTendencyOrderType() {
        return tendencyOrderType;
    }

    public void setTendencyOrderType(int tendencyOrderType) {
        this.tendencyOrderType = tendencyOrderType;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getPassWord() {
        return passWord;
    }

    public void setPassWord(String passWord) {
        this.passWord = passWord;
    }

    public int getAddAuth() {
        return addAuth;
    }

    public void setAddAuth(int addAuth) {
        this.addAuth = addAuth;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public boolean isLogin() {
        return login;
    }

    public void setLogin(boolean login) {
        this.login = login;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getIdCardCode() {
        return idCardCode;
    }

    public void setIdCardCode(String idCardCode) {
        this.idCardCode = idCardCode;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public int getAuthTypeVert() {
        return authTypeVert;
    }

    public void setAuthTypeVert(int authTypeVert) {
        this.authTypeVert = authTypeVert;
    }

    public String getSmsCode() {
        return smsCode;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }

    public int getmType() {
        return mType;
    }

    public void setmType(int mType) {
        this.mType = mType;
    }

    public String getIdCardHeadUrl() {
        return idCardHeadUrl;
    }

    public void setIdCardHeadUrl(String idCardHeadUrl) {
        this.idCardHeadUrl = idCardHeadUrl;
    }

    public String getIdCardCountryUrl() {
        return idCardCountryUrl;
    }

    public void setIdCardCountryUrl(String idCardCountryUrl) {
        this.idCardCountryUrl = idCardCountryUrl;
    }

    public boolean isNeedTemporary() {
        return needTemporary;
    }

    public void setNeedTemporary(boolean needTemporary) {
        this.needTemporary = needTemporary;
    }

    public String getCompanyIdCardCountryUrl() {
        return companyIdCardCountryUrl;
    }

    public void setCompanyIdCardCountryUrl(String companyIdCardCountryUrl) {
        this.companyIdCardCountryUrl = companyIdCardCountryUrl;
    }

    public String getCompanyIdCardHeadUrl() {
        return companyIdCardHeadUrl;
    }

    public void setCompanyIdCardHeadUrl(String companyIdCardHeadUrl) {
        this.companyIdCardHeadUrl = companyIdCardHeadUrl;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public boolean isTemporary() {
        return temporary;
    }

    public void setTemporary(boolean temporary) {
        this.temporary = temporary;
    }

    public String getCompanyKey() {
        return companyKey;
    }

    public void setCompanyKey(String companyKey) {
        this.companyKey = companyKey;
    }

    public String getCompanyIdCardHeadKey() {
        return companyIdCardHeadKey;
    }

    public void setCompanyIdCardHeadKey(String companyIdCardHeadKey) {
        this.companyIdCardHeadKey = companyIdCardHeadKey;
    }

    public String getCompanyIdCardCountryKey() {
        return companyIdCardCountryKey;
    }

    public void setCompanyIdCardCountryKey(String companyIdCardCountryKey) {
        this.companyIdCardCountryKey = companyIdCardCountryKey;
    }

    public String getCompanyUrl() {
        return companyUrl;
    }

    public void setCompanyUrl(String companyUrl) {
        this.companyUrl = companyUrl;
    }

    public String getIdCardHeadKey() {
        return idCardHeadKey;
    }

    public void setIdCardHeadKey(String idCardHeadKey) {
        this.idCardHeadKey = idCardHeadKey;
    }

    public String getIdCardCountryKey() {
        return idCardCountryKey;
    }

    public void setIdCardCountryKey(String idCardCountryKey) {
        this.idCardCountryKey = idCardCountryKey;
    }

    public int getActionType() {
        return actionType;
    }

    public void setActionType(int actionType) {
        this.actionType = actionType;
    }
}
