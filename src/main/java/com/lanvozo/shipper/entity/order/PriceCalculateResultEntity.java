/*
 * Holds one price-calculation result: origin and destination city, two fee figures, and weight and
 * volume. Every value, the fees included, is a String, so callers parse amounts themselves and
 * must expect null for any field that was never set.
 */
package com.lanvozo.shipper.entity.order;

import java.io.Serializable;

public class PriceCalculateResultEntity implements Serializable {

    private String fromCity;
    /**
     * gxFee and psFee are separate figures kept side by side; this class never adds them or checks
     * their format.
     */
    private String gxFee;
    private String psFee;
    private String toCity;
    private String volume;
    private String weight;

    public String getFromCity() {
        return fromCity;
    }

    public void setFromCity(String fromCity) {
        this.fromCity = fromCity;
    }

    public String getGxFee() {
        return gxFee;
    }

    public void setGxFee(String gxFee) {
        this.gxFee = gxFee;
    }

    public String getPsFee() {
        return psFee;
    }

    public void setPsFee(String psFee) {
        this.psFee = psFee;
    }

    public String getToCity() {
        return toCity;
    }

    public void setToCity(String toCity) {
        this.toCity = toCity;
    }

    public String getVolume() {
        return volume;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }
}
