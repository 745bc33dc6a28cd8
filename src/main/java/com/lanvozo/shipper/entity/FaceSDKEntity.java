/*
 * Groups six strings that are read back exactly as set, with no parsing, checks or defaults beyond
 * null.
 */
package com.lanvozo.shipper.entity;

import java.io.Serializable;

public class FaceSDKEntity implements Serializable {

    private String webankUserid;
    private String appid;
    private String orderNo;
    /**
     * faceAuthSign is only stored here; nothing in this class computes it from the other fields or
     * verifies it against them.
     */
    private String faceAuthSign;
    private String randomStr;
    /**
     * license is held like the rest: it is null until setLicense is called, and any string, empty
     * included, is kept.
     */
    private String license;

    public String getWebankUserid() {
        return webankUserid;
    }

    public void setWebankUserid(String webankUserid) {
        this.webankUserid = webankUserid;
    }

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getFaceAuthSign() {
        return faceAuthSign;
    }

    public void setFaceAuthSign(String faceAuthSign) {
        this.faceAuthSign = faceAuthSign;
    }

    public String getRandomStr() {
        return randomStr;
    }

    public void setRandomStr(String randomStr) {
        this.randomStr = randomStr;
    }

    public String getLicense() {
        return license;
    }

    public void setLicense(String license) {
        this.license = license;
    }
}
