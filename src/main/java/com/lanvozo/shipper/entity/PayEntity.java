/*
 * Holds a single int type value, which stays 0 until setmType is called.
 */
package com.lanvozo.shipper.entity;

public class PayEntity {

    private int mType;

    public int getmType() {
        return mType;
    }

    public void setmType(int mType) {
        this.mType = mType;
    }
}
