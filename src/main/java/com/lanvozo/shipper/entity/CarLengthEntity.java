/*
 * One choice row with a display name, a selected flag, an int type and a driverCode. select starts
 * false and is flipped through setSelect, while the other fields start null or 0 and hold whatever
 * the setters store.
 */
package com.lanvozo.shipper.entity;

import java.io.Serializable;

public class CarLengthEntity implements Serializable {

    private String name;
    private boolean select;
    private int type;
    private String driverCode;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getDriverCode() {
        return driverCode;
    }

    public void setDriverCode(String driverCode) {
        this.driverCode = driverCode;
    }
}
