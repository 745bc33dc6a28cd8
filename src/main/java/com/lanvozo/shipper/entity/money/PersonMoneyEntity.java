/*
 * Carries a person's account figures plus one linked card. The three amounts are kept as Strings,
 * so any sum or comparison needs parsing first, and the card sits in the nested Bankcard object.
 */
package com.lanvozo.shipper.entity.money;

public class PersonMoneyEntity {
    //个人账户余额
    private String personalAcctBanlance;
    //个人保证金账户
    private String personalPledgedDeposit;
    //可提现金额
    private String canCrashMoney;
    /**
     * Stays null until setBankcard is called, so callers should check it before reading the card
     * fields.
     */
    private Bankcard bankcard;

    public String getPersonalAcctBanlance() {
        return personalAcctBanlance;
    }

    public void setPersonalAcctBanlance(String personalAcctBanlance) {
        this.personalAcctBanlance = personalAcctBanlance;
    }

    public String getPersonalPledgedDeposit() {
        return personalPledgedDeposit;
    }

    public void setPersonalPledgedDeposit(String personalPledgedDeposit) {
        this.personalPledgedDeposit = personalPledgedDeposit;
    }

    public String getCanCrashMoney() {
        return canCrashMoney;
    }

    public void setCanCrashMoney(String canCrashMoney) {
        this.canCrashMoney = canCrashMoney;
    }

    public Bankcard getBankcard() {
        return bankcard;
    }

    public void setBankcard(Bankcard bankcard) {
        this.bankcard = bankcard;
    }

    /**
     * Static nested class, so it can be built without a PersonMoneyEntity; it holds only the card
     * number and the bank name.
     */
    public static class Bankcard {
        private String bankCardCode;
        private String bankName;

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
    }
}
