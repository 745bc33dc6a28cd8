/*
 * Plain serializable holder that pairs one driver-and-truck record with a list of log entries. The
 * nested types carry no logic beyond getters and setters. Every field is a String or a reference
 * that stays null until set, so readers must handle a missing driver or a missing log list. The
 * nested types also implement Serializable, which Java serialization of the whole object graph
 * requires.
 */
package com.lanvozo.shipper.entity.order;

import java.io.Serializable;
import java.util.List;

/**
 * An order as the legacy trajectory screens show it: the driver with the truck, and the order's log.
 */
public class OrderDetailEntity implements Serializable {

    private UserDriverDTO userDriverDTO;
    /**
     * The setter stores the caller's list itself, neither copied nor sorted, so entries keep the
     * order they were given and later changes to that list show through.
     */
    private List<OrderLogModels> orderLogModels;

    public UserDriverDTO getUserDriverDTO() {
        return userDriverDTO;
    }

    public void setUserDriverDTO(UserDriverDTO userDriverDTO) {
        this.userDriverDTO = userDriverDTO;
    }

    public List<OrderLogModels> getOrderLogModels() {
        return orderLogModels;
    }

    public void setOrderLogModels(List<OrderLogModels> orderLogModels) {
        this.orderLogModels = orderLogModels;
    }

    /** The driver carrying the order and the truck. */
    public static class UserDriverDTO implements Serializable {
        private String realname;
        private String phone;
        private String logo;
        private String carNumber;
        /**
         * Car type, length and load are held as text, so no numeric parsing or range check happens
         * here.
         */
        private String carType;
        private String carLength;
        private String carLoad;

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

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getCarNumber() {
            return carNumber;
        }

        public void setCarNumber(String carNumber) {
            this.carNumber = carNumber;
        }

        public String getCarType() {
            return carType;
        }

        public void setCarType(String carType) {
            this.carType = carType;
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
    }

    /** One step of the order's log: what happened and when. */
    public static class OrderLogModels implements Serializable {
        private String remark;
        /**
         * mktime is kept as the raw string it was set to; nothing in this class parses or formats
         * it.
         */
        private String mktime;

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getMktime() {
            return mktime;
        }

        public void setMktime(String mktime) {
            this.mktime = mktime;
        }
    }
}
