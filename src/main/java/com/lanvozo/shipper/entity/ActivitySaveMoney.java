/*
 * Carries a user's share code, income and balance amounts, two 0/1 display flags and an
 * invited-user count, each behind a plain getter and setter. The amounts and the count are Strings
 * while the two flags are ints. An unset String reads as null, and an unset flag reads as 0.
 */
package com.lanvozo.shipper.entity;

public class ActivitySaveMoney {
    /**
     * inviteCode : 1002
     * incomeMoneyTotal : 0
     * canUseBanlance : 0
     * isHiddenItem : 0
     * isActivityUser : 0
     * inviteUserTotal: 0
     */

    private String inviteCode;//分享码
    private String incomeMoneyTotal;//总收益
    private String canUseBanlance;//已提现金额
    /**
     * If the flag is never set it stays 0, which per the field comment means the item is shown. A
     * missing value therefore cannot be told apart from an explicit 0.
     */
    private int isHiddenItem;//是否隐藏赊货选项(0:显示，1:隐藏)
    /**
     * Unset, this also reads 0, the "no" value, so an absent flag and a sent "no" look the same to
     * callers.
     */
    private int isActivityUser;//是否参加过赊货中心活动(0:否，1:是)
    private String inviteUserTotal;//当前用户邀请人数统计

    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public String getIncomeMoneyTotal() {
        return incomeMoneyTotal;
    }

    public void setIncomeMoneyTotal(String incomeMoneyTotal) {
        this.incomeMoneyTotal = incomeMoneyTotal;
    }

    public String getCanUseBanlance() {
        return canUseBanlance;
    }

    public void setCanUseBanlance(String canUseBanlance) {
        this.canUseBanlance = canUseBanlance;
    }

    public int getIsHiddenItem() {
        return isHiddenItem;
    }

    public void setIsHiddenItem(int isHiddenItem) {
        this.isHiddenItem = isHiddenItem;
    }

    public int getIsActivityUser() {
        return isActivityUser;
    }

    public void setIsActivityUser(int isActivityUser) {
        this.isActivityUser = isActivityUser;
    }

    public String getInviteUserTotal() {
        return inviteUserTotal;
    }

    public void setInviteUserTotal(String inviteUserTotal) {
        this.inviteUserTotal = inviteUserTotal;
    }
}
