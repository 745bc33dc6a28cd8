/*
 * One receipt option with a title, a number code and a money amount, all strings stored as given.
 */
package com.lanvozo.shipper.entity;

import java.io.Serializable;

public class ReceiptMessageEntity implements Serializable {

    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /** 回单类型编号，"1" 为不需要回单 */
    private String number;
    /** 该回单类型的费用 */
    private String money;

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    /**
     * Returns the amount as text. Compare or add it only after parsing, because string order
     * differs from numeric order: for example, "10" sorts before "9".
     */
    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }
}
