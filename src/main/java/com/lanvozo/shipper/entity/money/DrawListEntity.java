/*
 * A shorter money row. Each field is stored as set, and its id links to nothing inside this class.
 */
package com.lanvozo.shipper.entity.money;

import java.io.Serializable;

public class DrawListEntity implements Serializable {

    /**
     * Starts at 0 and takes any int, so 0 cannot be told apart from unset.
     */
    private int crashState;
    private String bankName;
    /**
     * The amount is text; parse it before comparing, because "9" sorts after "10" as a string.
     */
    private String money;
    private String applyTime;
    private String id;

    public int getCrashState() {
        return crashState;
    }

    public void setCrashState(int crashState) {
        this.crashState = crashState;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getApplyTime() {
        return applyTime;
    }

    public void setApplyTime(String applyTime) {
        this.applyTime = applyTime;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
