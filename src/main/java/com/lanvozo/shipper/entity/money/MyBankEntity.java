/*
 * Mutable bean of six String properties describing one bank card and the person who holds it. Each
 * setter stores its argument as given, with no trimming, format check or null check, so any
 * validation has to happen before a value is set.
 */
package com.lanvozo.shipper.entity.money;

/**
 * Every field starts as null until its setter runs.
 */
public class MyBankEntity {
    //银行logo
    private String bankLogo;
    //账户名称
    private String acctUserName;
    //账户预留手机号
    private String acctUserPhone;
    //银行卡号码
    private String bankCardCode;
    //银行名称
    private String bankName;
    //身份证号码
    private String idCode;

    public String getBankLogo() {
        return bankLogo;
    }

    public void setBankLogo(String bankLogo) {
        this.bankLogo = bankLogo;
    }

    public String getAcctUserName() {
        return acctUserName;
    }

    public void setAcctUserName(String acctUserName) {
        this.acctUserName = acctUserName;
    }

    public String getAcctUserPhone() {
        return acctUserPhone;
    }

    public void setAcctUserPhone(String acctUserPhone) {
        this.acctUserPhone = acctUserPhone;
    }

    /**
     * Returns the card number exactly as stored; nothing here masks or shortens it.
     */
    public String getBankCardCode() {
        return bankCardCode;
    }

    public void setBankCardCode(String bankCardCode) {
        this.bankCardCode = bankCardCode;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getIdCode() {
        return idCode;
    }

    public void setIdCode(String idCode) {
        this.idCode = idCode;
    }
}
