/*
 * Holds one coupon's texts, codes and flags with no logic. Nothing derives canUse from the dates
 * or the area list, and nothing applies deductionAmount, so every value is exactly what a setter
 * stored.
 */
package com.lanvozo.shipper.entity.order;

import java.io.Serializable;
import java.util.List;

/**
 * A coupon of the legacy zero-load (LTL) order screens, as the coupon list answer gives it.
 */
public class CouponEntity implements Serializable {

    private String priceDesc;
    private String useDesc;
    /**
     * Stored and returned by reference, not copied, so changes made through the returned list show
     * in this object. It is null until set, and its implementation must be serializable for this
     * object to serialize.
     */
    private List<String> pickUpAreaList;
    /**
     * useACoupon, couponType and choosePickUp are int codes that start at 0; this class defines no
     * values for them and checks no range.
     */
    private int useACoupon;
    private int couponType;
    /**
     * select and canUse start false and are independent, so a coupon can be marked selected while
     * canUse is false unless callers prevent it.
     */
    private boolean select;
    private String giftPackageName;
    private String couponCode;
    /**
     * The amount is text, so parse it before subtracting: "5" + "20" gives "520", not 25.
     */
    private String deductionAmount;
    private String description;
    private int choosePickUp;
    /**
     * Both dates stay strings and are never parsed here, so comparing them compares characters
     * rather than dates.
     */
    private String startDateStr;
    private String endDateStr;
    private boolean canUse;

    public String getPriceDesc() {
        return priceDesc;
    }

    public void setPriceDesc(String priceDesc) {
        this.priceDesc = priceDesc;
    }

    public String getUseDesc() {
        return useDesc;
    }

    public void setUseDesc(String useDesc) {
        this.useDesc = useDesc;
    }

    public List<String> getPickUpAreaList() {
        return pickUpAreaList;
    }

    public void setPickUpAreaList(List<String> pickUpAreaList) {
        this.pickUpAreaList = pickUpAreaList;
    }

    public int getUseACoupon() {
        return useACoupon;
    }

    public void setUseACoupon(int useACoupon) {
        this.useACoupon = useACoupon;
    }

    public int getCouponType() {
        return couponType;
    }

    public void setCouponType(int couponType) {
        this.couponType = couponType;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getGiftPackageName() {
        return giftPackageName;
    }

    public void setGiftPackageName(String giftPackageName) {
        this.giftPackageName = giftPackageName;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public String getDeductionAmount() {
        return deductionAmount;
    }

    public void setDeductionAmount(String deductionAmount) {
        this.deductionAmount = deductionAmount;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getChoosePickUp() {
        return choosePickUp;
    }

    public void setChoosePickUp(int choosePickUp) {
        this.choosePickUp = choosePickUp;
    }

    public String getStartDateStr() {
        return startDateStr;
    }

    public void setStartDateStr(String startDateStr) {
        this.startDateStr = startDateStr;
    }

    public String getEndDateStr() {
        return endDateStr;
    }

    public void setEndDateStr(String endDateStr) {
        this.endDateStr = endDateStr;
    }

    public boolean isCanUse() {
        return canUse;
    }

    public void setCanUse(boolean canUse) {
        this.canUse = canUse;
    }
}
