/*
 * Holds two int codes, type and state, both 0 until set; the class gives neither value a meaning
 * or a range.
 */
package com.lanvozo.shipper.entity;

import java.io.Serializable;

public class ShipperUserEntity implements Serializable {

    private int type;
    private int state;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
