/*
 * Holds a freight quote: per-item lines in freightList and three totals as doubles. The totals are
 * stored values and are never computed from the list, so setting one side leaves the other
 * unchanged.
 */
package com.lanvozo.shipper.entity.order;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable, so an instance can go through Java serialization as a whole.
 */
public class CalculationFreightEntity implements Serializable {

    /**
     * Null until set; each element is a FreightList.
     */
    private List<FreightList> freightList;
    /**
     * Defaults to 0.0 when never set, so a zero here can also mean the value is missing.
     */
    private double freightTotal;
    private double earnestMoney;
    private double serviceTotal;

    public List<FreightList> getFreightList() {
        return freightList;
    }

    public void setFreightList(List<FreightList> freightList) {
        this.freightList = freightList;
    }

    public double getFreightTotal() {
        return freightTotal;
    }

    public void setFreightTotal(double freightTotal) {
        this.freightTotal = freightTotal;
    }

    public double getEarnestMoney() {
        return earnestMoney;
    }

    public void setEarnestMoney(double earnestMoney) {
        this.earnestMoney = earnestMoney;
    }

    public double getServiceTotal() {
        return serviceTotal;
    }

    public void setServiceTotal(double serviceTotal) {
        this.serviceTotal = serviceTotal;
    }

    /**
     * Also Serializable, which Java serialization needs for each list element; its amounts are
     * Strings, unlike the outer doubles.
     */
    public static class FreightList implements Serializable {
        private String freightMoney;
        private String serviceMoney;
        private String freightName;

        public String getFreightMoney() {
            return freightMoney;
        }

        public void setFreightMoney(String freightMoney) {
            this.freightMoney = freightMoney;
        }

        public String getServiceMoney() {
            return serviceMoney;
        }

        public void setServiceMoney(String serviceMoney) {
            this.serviceMoney = serviceMoney;
        }

        public String getFreightName() {
            return freightName;
        }

        public void setFreightName(String freightName) {
            this.freightName = freightName;
        }
    }

}
