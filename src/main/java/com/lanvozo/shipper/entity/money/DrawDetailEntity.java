/*
 * Holds the detail of one money record: a bank name and card code, an amount, an int crashState,
 * several time strings and an audit remark, all stored exactly as set.
 */
package com.lanvozo.shipper.entity.money;

import java.io.Serializable;

public class DrawDetailEntity implements Serializable {

    /**
     * applyTime, auditTime and kekingNotifyTime stay strings and are never parsed here, so a
     * missing time shows up as empty text or null.
     */
    private String applyTime;
    private String auditTime;
    private String bankName;
    /**
     * bankCardCode is held whole; no masking for display is done here.
     */
    private String bankCardCode;
    /**
     * crashState starts at 0 and takes any int; this class defines no set of values for it.
     */
    private int crashState;
    private String auditRemark;
    private String kekingNotifyTime;
    /**
     * The amount is text, so parse it before any arithmetic: "100" + "50" concatenates to "10050"
     * rather than summing to 150.
     */
    private String money;
    private String crashOrderNumber;

    public String getApplyTime() {
        return applyTime;
    }

    public void setApplyTime(String applyTime) {
        this.applyTime = applyTime;
    }

    public String getAuditTime() {
        return auditTime;
    }

    public void setAuditTime(String auditTime) {
        this.auditTime = auditTime;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankCardCode() {
        return bankCardCode;
    }

    public void setBankCardCode(String bankCardCode) {
        this.bankCardCode = bankCardCode;
    }

    public int getCrashState() {
        return crashState;
    }

    public void setCrashState(int crashState) {
        this.crashState = crashState;
    }

    public String getAuditRemark() {
        return auditRemark;
    }

    public void setAuditRemark(String auditRemark) {
        this.auditRemark = auditRemark;
    }

    public String getKekingNotifyTime() {
        return kekingNotifyTime;
    }

    public void setKekingNotifyTime(String kekingNotifyTime) {
        this.kekingNotifyTime = kekingNotifyTime;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getCrashOrderNumber() {
        return crashOrderNumber;
    }

    public void setCrashOrderNumber(String crashOrderNumber) {
        this.crashOrderNumber = crashOrderNumber;
    }
}
