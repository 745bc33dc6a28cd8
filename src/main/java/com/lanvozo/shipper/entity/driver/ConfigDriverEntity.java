/*
 * Models a driver configuration record as serializable beans. The outer object carries one
 * driver's account, vehicle, audit and online fields, and links one Driver and one TakeDriver.
 * Driver keeps two parallel groups of fields, one prefixed driver and one prefixed takeDriver,
 * plus a few unprefixed car and online fields. TakeDriver mirrors the outer object's flat fields
 * and can point to another TakeDriver, so records can form a chain. Every class only stores values
 * through getters and setters: nothing is validated, and fields that share a name at different
 * levels are never kept in step.
 */
package com.lanvozo.shipper.entity.driver;

import java.io.Serializable;

/**
 * Implements Serializable, so every non-transient field's object must be serializable too. That is
 * why Driver and TakeDriver also implement it; default Java serialization throws
 * NotSerializableException on any field object that does not.
 */
public class ConfigDriverEntity implements Serializable {

    /**
     * auditRejectionReason : 审核失败原因
     * carCode : 人带车识别码
     * carLength : 车身长度
     * carLoad : 车身载重
     * carMkTime : 车辆制造时间
     * carNumber : 车牌号
     * carType : 车辆类型id
     * driverState : 司机审核状态
     * driverUid : 司机id
     * logo : 司机头像
     * online : 司机在线状态
     * phone : 手机号
     * realname : 司机名字
     */

    private Driver driver;
    /**
     * Starts the flat per-driver fields. These are independent of the same-named fields inside
     * Driver and TakeDriver, so setting carNumber here does not change driver.getCarNumber().
     */
    private String account;
    private String auditRejectionReason;
    private String carCode;
    /**
     * Length, load and make time are all Strings, so units and formats are whatever the sender
     * used; nothing in this class parses or compares them.
     */
    private String carLength;
    private String carLoad;
    private String carMkTime;
    private String carNumber;
    /**
     * carType is a String at this level and in both nested classes; no conversion or syncing
     * happens between the three.
     */
    private String carType;
    /**
     * Ints default to 0 when unset, so an absent audit state or online flag reads the same as an
     * explicit 0.
     */
    private int driverState;
    private String driverUid;
    private String logo;
    private int online;
    private String phone;
    private String realname;
    /**
     * Null until setTakeDriver runs. It is held by reference, so later edits to that TakeDriver
     * show through getTakeDriver.
     */
    private TakeDriver takeDriver;

    public String getCarNumber() {
        return carNumber;
    }

    public void setCarNumber(String carNumber) {
        this.carNumber = carNumber;
    }

    public int getOnline() {
        return online;
    }

    public void setOnline(int online) {
        this.online = online;
    }

    public int getDriverState() {
        return driverState;
    }

    public void setDriverState(int driverState) {
        this.driverState = driverState;
    }


    public String getCarType() {
        return carType;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }

    public Driver getDriver() {
        return driver;
    }

    public void setDriver(Driver driver) {
        this.driver = driver;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getAuditRejectionReason() {
        return auditRejectionReason;
    }

    public void setAuditRejectionReason(String auditRejectionReason) {
        this.auditRejectionReason = auditRejectionReason;
    }

    public String getCarCode() {
        return carCode;
    }

    public void setCarCode(String carCode) {
        this.carCode = carCode;
    }

    public String getCarLength() {
        return carLength;
    }

    public void setCarLength(String carLength) {
        this.carLength = carLength;
    }

    public String getCarLoad() {
        return carLoad;
    }

    public void setCarLoad(String carLoad) {
        this.carLoad = carLoad;
    }

    public String getCarMkTime() {
        return carMkTime;
    }

    public void setCarMkTime(String carMkTime) {
        this.carMkTime = carMkTime;
    }

    public String getDriverUid() {
        return driverUid;
    }

    public void setDriverUid(String driverUid) {
        this.driverUid = driverUid;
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

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public TakeDriver getTakeDriver() {
        return takeDriver;
    }

    public void setTakeDriver(TakeDriver takeDriver) {
        this.takeDriver = takeDriver;
    }

    /**
     * Holds two sets of person data side by side, the driver* fields and the takeDriver* fields,
     * plus unprefixed carCode, carNumber, online and carType. No method copies values between the
     * sets, and driverOnline and online are separate ints that can hold different values.
     */
    public static class Driver implements Serializable {
        /**
         * driverCode : 人带车识别码
         * driverOnline : 司机在线状态
         * driverState : 司机审核状态
         */

        private String driverAllType;
        private String driverCarType;
        private String driverCode;
        private String driverLogo;
        private String driverName;
        private int driverOnline;
        private String driverPhone;
        private int driverState;
        private String driverUid;
        private String carCode;
        private String carNumber;
        private int online;
        private String carType;


        /**
         * Reads takeDriverCode, which is declared further down. Java fields are visible across the
         * whole class, so declaration order does not matter for access here.
         */
        public String getTakeDriverCode() {
            return takeDriverCode;
        }

        public void setTakeDriverCode(String takeDriverCode) {
            this.takeDriverCode = takeDriverCode;
        }

        public String getDriverCode() {
            return driverCode;
        }

        public void setDriverCode(String driverCode) {
            this.driverCode = driverCode;
        }

        public String getCarCode() {
            return carCode;
        }

        public void setCarCode(String carCode) {
            this.carCode = carCode;
        }

        /**
         * Declared between methods, like takeDriverPhone, mTypePosition, takeDriverAllType and the
         * takeDriver block at the end of the class. This placement changes nothing at runtime, but
         * it means the full set of fields is spread over the class body.
         */
        private String takeDriverCode;

        public String getDriverPhone() {
            return driverPhone;
        }

        public void setDriverPhone(String driverPhone) {
            this.driverPhone = driverPhone;
        }


        public String getTakeDriverPhone() {
            return takeDriverPhone;
        }

        public void setTakeDriverPhone(String takeDriverPhone) {
            this.takeDriverPhone = takeDriverPhone;
        }

        private String takeDriverPhone;

        public String getCarNumber() {
            return carNumber;
        }

        public void setCarNumber(String carNumber) {
            this.carNumber = carNumber;
        }

        public int getOnline() {
            return online;
        }

        public void setOnline(int online) {
            this.online = online;
        }

        public String getCarType() {
            return carType;
        }

        public void setCarType(String carType) {
            this.carType = carType;
        }

        /**
         * An int like the online fields, so it is 0 until setmTypePosition runs; no other method
         * in Driver reads or assigns it.
         */
        private int mTypePosition;

        public int getmTypePosition() {
            return mTypePosition;
        }

        public void setmTypePosition(int mTypePosition) {
            this.mTypePosition = mTypePosition;
        }

        public String getDriverAllType() {
            return driverAllType;
        }

        public void setDriverAllType(String driverAllType) {
            this.driverAllType = driverAllType;
        }

        private String takeDriverAllType;

        public String getTakeDriverAllType() {
            return takeDriverAllType;
        }

        public void setTakeDriverAllType(String takeDriverAllType) {
            this.takeDriverAllType = takeDriverAllType;
        }

        public String getDriverUid() {
            return driverUid;
        }

        public void setDriverUid(String driverUid) {
            this.driverUid = driverUid;
        }

        public String getDriverName() {
            return driverName;
        }

        public void setDriverName(String driverName) {
            this.driverName = driverName;
        }

        public String getDriverLogo() {
            return driverLogo;
        }

        public void setDriverLogo(String driverLogo) {
            this.driverLogo = driverLogo;
        }

        public String getDriverCarType() {
            return driverCarType;
        }

        public void setDriverCarType(String driverCarType) {
            this.driverCarType = driverCarType;
        }

        public int getDriverOnline() {
            return driverOnline;
        }

        public void setDriverOnline(int driverOnline) {
            this.driverOnline = driverOnline;
        }

        public int getDriverState() {
            return driverState;
        }

        public void setDriverState(int driverState) {
            this.driverState = driverState;
        }

        public String getTakeDriverUid() {
            return takeDriverUid;
        }

        public void setTakeDriverUid(String takeDriverUid) {
            this.takeDriverUid = takeDriverUid;
        }

        public String getTakeDriverName() {
            return takeDriverName;
        }

        public void setTakeDriverName(String takeDriverName) {
            this.takeDriverName = takeDriverName;
        }

        public String getTakeDriverLogo() {
            return takeDriverLogo;
        }

        public void setTakeDriverLogo(String takeDriverLogo) {
            this.takeDriverLogo = takeDriverLogo;
        }

        public String getTakeDriverCarType() {
            return takeDriverCarType;
        }

        public void setTakeDriverCarType(String takeDriverCarType) {
            this.takeDriverCarType = takeDriverCarType;
        }

        public int getTakeDriverOnline() {
            return takeDriverOnline;
        }

        public void setTakeDriverOnline(int takeDriverOnline) {
            this.takeDriverOnline = takeDriverOnline;
        }

        public int getTakeDriverState() {
            return takeDriverState;
        }

        public void setTakeDriverState(int takeDriverState) {
            this.takeDriverState = takeDriverState;
        }

        /**
         * These fields back the takeDriver getters and setters above. Like the driver group they
         * start as null or 0, and each is set only through its own setter.
         */
        private String takeDriverUid;
        private String takeDriverName;
        private String takeDriverLogo;
        private String takeDriverCarType;
        /**
         * takeDriverOnline and takeDriverState are ints, so when unset they read as 0, the same as
         * driverOnline and driverState.
         */
        private int takeDriverOnline;
        private int takeDriverState;

    }

    /**
     * Serializable for the same reason as Driver. It holds the outer class's flat fields except
     * the Driver link, and adds a takeDriver field of its own type.
     */
    public static class TakeDriver implements Serializable {

        private String carCode;
        private String carNumber;
        private String carType;
        private String driverUid;
        private String account;
        private String auditRejectionReason;
        private String carLength;
        private String carLoad;
        private String carMkTime;
        private int driverState;
        private String logo;
        private String realname;
        /**
         * Self-referencing field: each TakeDriver may link another, and a chain ends at the first
         * null. Default Java serialization writes every linked object, and a repeated reference is
         * written once and restored as the same object.
         */
        private TakeDriver takeDriver;
        private int online;
        private String phone;

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public String getAuditRejectionReason() {
            return auditRejectionReason;
        }

        public void setAuditRejectionReason(String auditRejectionReason) {
            this.auditRejectionReason = auditRejectionReason;
        }

        public String getCarCode() {
            return carCode;
        }

        public void setCarCode(String carCode) {
            this.carCode = carCode;
        }

        public String getCarLength() {
            return carLength;
        }

        public void setCarLength(String carLength) {
            this.carLength = carLength;
        }

        public String getCarLoad() {
            return carLoad;
        }

        public void setCarLoad(String carLoad) {
            this.carLoad = carLoad;
        }

        public String getCarMkTime() {
            return carMkTime;
        }

        public void setCarMkTime(String carMkTime) {
            this.carMkTime = carMkTime;
        }


        public String getDriverUid() {
            return driverUid;
        }

        public void setDriverUid(String driverUid) {
            this.driverUid = driverUid;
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

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getCarType() {
            return carType;
        }

        public void setCarType(String carType) {
            this.carType = carType;
        }

        /**
         * Returns the linked TakeDriver by reference, or null at the end of a chain.
         */
        public TakeDriver getTakeDriver() {
            return takeDriver;
        }

        public void setTakeDriver(TakeDriver takeDriver) {
            this.takeDriver = takeDriver;
        }

        public int getOnline() {
            return online;
        }

        public void setOnline(int online) {
            this.online = online;
        }

        public String getCarNumber() {
            return carNumber;
        }

        public void setCarNumber(String carNumber) {
            this.carNumber = carNumber;
        }

        /**
         * Returns 0 if setDriverState was never called; the setter checks no range.
         */
        public int getDriverState() {
            return driverState;
        }

        public void setDriverState(int driverState) {
            this.driverState = driverState;
        }

    }
}
