/*
 * One driver row combining vehicle text, display fields and three int status values, each set
 * independently through setters without validation.
 */
package com.lanvozo.shipper.entity.driver;

import java.io.Serializable;

public class SelectDriverEntity implements Serializable {

    /**
     * driverState, online and acquaint are ints that start at 0. This class gives no value a
     * meaning, so 0 also stands for unset.
     */
    private int driverState;
    /**
     * carLength, carType and carLoad are text, so numeric ordering needs parsing by the caller; as
     * strings, "9" sorts after "12".
     */
    private String carLength;
    private String carType;
    private String carLoad;
    private String realname;
    private String carNumber;
    private String logo;
    private int online;
    private int acquaint;
    /**
     * driverCode, driverUid and carCode are separate identifiers that the class never
     * cross-checks. With no equals or hashCode, two rows are equal only when they are the same
     * object.
     */
    private String driverCode;
    private String driverUid;
    /**
     * phone is stored exactly as given, with no format check.
     */
    private String phone;
    private String carCode;

    public int getDriverState() {
        return driverState;
    }

    public void setDriverState(int driverState) {
        this.driverState = driverState;
    }

    public String getCarLength() {
        return carLength;
    }

    public void setCarLength(String carLength) {
        this.carLength = carLength;
    }

    public String getCarType() {
        return carType;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }

    public String getCarLoad() {
        return carLoad;
    }

    public void setCarLoad(String carLoad) {
        this.carLoad = carLoad;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getCarNumber() {
        return carNumber;
    }

    public void setCarNumber(String carNumber) {
        this.carNumber = carNumber;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public int getOnline() {
        return online;
    }

    public void setOnline(int online) {
        this.online = online;
    }

    public int getAcquaint() {
        return acquaint;
    }

    public void setAcquaint(int acquaint) {
        this.acquaint = acquaint;
    }

    public String getDriverCode() {
        return driverCode;
    }

    public void setDriverCode(String driverCode) {
        this.driverCode = driverCode;
    }

    public String getDriverUid() {
        return driverUid;
    }

    public void setDriverUid(String driverUid) {
        this.driverUid = driverUid;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCarCode() {
        return carCode;
    }

    public void setCarCode(String carCode) {
        this.carCode = carCode;
    }
}
