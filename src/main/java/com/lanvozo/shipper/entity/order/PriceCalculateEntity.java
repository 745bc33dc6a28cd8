/*
 * Holds two fee values, psFee and gxFee, as Strings with plain getters and setters; no arithmetic
 * happens here.
 */
package com.lanvozo.shipper.entity.order;

public class PriceCalculateEntity {

    private String psFee;
    private String gxFee;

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
}
