/*
 * One nearby vehicle row: an int distance plus display strings for the car and its driver, all
 * filled through setters with no checks.
 */
package com.lanvozo.shipper.entity;

import java.io.Serializable;

public class NearCarEntity implements Serializable {

    /**
     * A plain int that is 0 when unset; this class fixes no unit and does not stop negative
     * values.
     */
    private int distance;
    /**
     * Stored as given; this class does no formatting or validation of the car number.
     */
    private String cookedCarNumber;
    /**
     * carLength and carType are strings, so any numeric comparison needs parsing by the caller.
     */
    private String carLength;
    private String remark;
    private String logo;
    private String realname;
    private String carType;
    /**
     * driverCode is the only identifier field here. The class has no equals or hashCode, so two
     * rows with the same driverCode stay distinct objects and are not merged.
     */
    private String driverCode;

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public String getCookedCarNumber() {
        return cookedCarNumber;
    }

    public void setCookedCarNumber(String cookedCarNumber) {
        this.cookedCarNumber = cookedCarNumber;
    }

    public String getCarLength() {
        return carLength;
    }

    public void setCarLength(String carLength) {
        this.carLength = carLength;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getCarType() {
        return carType;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }

    public String getDriverCode() {
        return driverCode;
    }

    public void setDriverCode(String driverCode) {
        this.driverCode = driverCode;
    }
}
