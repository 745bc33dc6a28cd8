/*
 * Plain data holder of five string fields describing a VIP level. Each field is read and written
 * through a matching getter and setter with no checks or conversion, and every field stays null
 * until set.
 */
package com.lanvozo.shipper.entity.user;

public class VipLevelEntity {

    /**
     * vipLevelName : 黄金货主0
     * orderRateZeroload : 0
     * showDiscount : 降低最高5%运费
     */

    private String vipLevelName;
    /**
     * Kept as text even though its sample value is numeric, so callers must parse it themselves.
     */
    private String orderRateZeroload;
    private String showDiscount;
    private String vipLevelCode;
    /**
     * Set independently of showDiscount; this class never derives one value from the other.
     */
    private String showDiscountStr;


    public String getShowDiscountStr() {
        return showDiscountStr;
    }

    public void setShowDiscountStr(String showDiscountStr) {
        this.showDiscountStr = showDiscountStr;
    }

    public String getVipLevelName() {
        return vipLevelName;
    }

    public void setVipLevelName(String vipLevelName) {
        this.vipLevelName = vipLevelName;
    }

    public String getVipLevelCode() {
        return vipLevelCode;
    }

    public void setVipLevelCode(String vipLevelCode) {
        this.vipLevelCode = vipLevelCode;
    }

    public String getOrderRateZeroload() {
        return orderRateZeroload;
    }

    public void setOrderRateZeroload(String orderRateZeroload) {
        this.orderRateZeroload = orderRateZeroload;
    }

    public String getShowDiscount() {
        return showDiscount;
    }

    public void setShowDiscount(String showDiscount) {
        this.showDiscount = showDiscount;
    }
}
