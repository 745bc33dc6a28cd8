/*
 * Result bean for a freight lookup: three doubles for the totals and two Strings, includeHKMT and
 * agreementFreight. InputFreightPresenter fills it with fastjson from the response text, which
 * maps JSON keys to these setters by property name.
 */
package com.lanvozo.shipper.entity.order;

public class InputFreightEntity {
    /**
     * Left at 0.0 when the response has no matching key.
     */
    private double freightTotal;
    private double earnestMoney;
    private double serviceTotal;
    /**
     * Kept as raw text exactly as received.
     */
    private String includeHKMT;
    private String agreementFreight;

    public String getIncludeHKMT() {
        return includeHKMT;
    }

    public void setIncludeHKMT(String includeHKMT) {
        this.includeHKMT = includeHKMT;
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

    public String getAgreementFreight() {
        return agreementFreight;
    }

    public void setAgreementFreight(String agreementFreight) {
        this.agreementFreight = agreementFreight;
    }
}
