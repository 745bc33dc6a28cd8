/*
 * Pairs a receipt amount stored as a double with a serviceDescPic String; both are set and read as
 * they are.
 */
package com.lanvozo.shipper.entity.order;

public class PriceExplainEntity {

    /**
     * Defaults to 0.0 when never set.
     */
    private double receiptAmount;
    private String serviceDescPic;

    public double getReceiptAmount() {
        return receiptAmount;
    }

    public void setReceiptAmount(double receiptAmount) {
        this.receiptAmount = receiptAmount;
    }

    public String getServiceDescPic() {
        return serviceDescPic;
    }

    public void setServiceDescPic(String serviceDescPic) {
        this.serviceDescPic = serviceDescPic;
    }
}
