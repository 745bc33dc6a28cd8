/*
 * Plain data holder with getters and setters for the three values in the sample comment: a
 * permission flag, an available quota and an order type. Fields are 0 or 0.0 until set, and
 * because the quota is a double, a value like 0.00 prints as 0.0.
 */
package com.lanvozo.shipper.view.order;

public class BTPayMoneyEntity {

    /**
     * hasPermission : 0
     * availableQuota : 0.00
     * orderType : 1
     */


    private int hasPermission;
    private double availableQuota;
    private int orderType;

    public int getHasPermission() {
        return hasPermission;
    }

    public void setHasPermission(int hasPermission) {
        this.hasPermission = hasPermission;
    }

    public double getAvailableQuota() {
        return availableQuota;
    }

    public void setAvailableQuota(double availableQuota) {
        this.availableQuota = availableQuota;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }
}
