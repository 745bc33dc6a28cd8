/*
 * Plain holder of four freight amounts as doubles, read and written through bare getters and
 * setters.
 */
package com.lanvozo.shipper.entity.zero;

public class ZeroFreightEntity {
    /**
     * freightTotal : 40.0
     * serviceMoney : 0.0
     * takeCargoFreight : 0.0
     * takeCargoServiceFreight : 0.0
     */
    //总运费
    private double freightTotal;
    //服务费
    private double serviceMoney;
    //提货费
    private double takeCargoFreight;
    //提货服务费
    private double takeCargoServiceFreight;

    /**
     * Unset amounts read as 0.0 because primitive doubles have no null, so a missing fee and a
     * zero fee look alike.
     */
    public double getTakeCargoServiceFreight() {
        return takeCargoServiceFreight;
    }

    public void setTakeCargoServiceFreight(double takeCargoServiceFreight) {
        this.takeCargoServiceFreight = takeCargoServiceFreight;
    }

    public double getServiceMoney() {
        return serviceMoney;
    }

    public void setServiceMoney(double serviceMoney) {
        this.serviceMoney = serviceMoney;
    }

    /**
     * freightTotal is stored as given; this class never sums it from the service or pick-up
     * amounts, and binary double rounding applies to any arithmetic on it.
     */
    public double getFreightTotal() {
        return freightTotal;
    }

    public void setFreightTotal(double freightTotal) {
        this.freightTotal = freightTotal;
    }

    public double getTakeCargoFreight() {
        return takeCargoFreight;
    }

    public void setTakeCargoFreight(double takeCargoFreight) {
        this.takeCargoFreight = takeCargoFreight;
    }
}
