/*
 * An immutable event object, built once with final fields and read through getters.
 */
package com.lanvozo.shipper.entity.money;

/**
 * EventBus message from the bank card scanner: the card number read, and the bank name when known.
 */
public class OnReadCardEvent {

    private final String bankName;
    private final String bankCardNum;

    public OnReadCardEvent(String bankName, String bankCardNum) {
        this.bankName = bankName;
        this.bankCardNum = bankCardNum;
    }

    /**
     * Delegates with a null bank name, so getBankName returns null for events built this way, and
     * readers must check for it.
     */
    public OnReadCardEvent(String bankCardNum) {
        this(null, bankCardNum);
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankCardNum() {
        return bankCardNum;
    }
}
