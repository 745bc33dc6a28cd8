/*
 * Describes one vehicle choice: weight and length as text, plus resId and position integers that
 * default to 0 when unset.
 */
package com.lanvozo.shipper.entity.source;

import java.io.Serializable;

public class SourceSubmitCarBean implements Serializable {

    private String weight;
    private String length;
    /**
     * resId and position are plain ints with no range check, so 0 is both the default and a
     * storable value.
     */
    private int resId;
    private int position;

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getLength() {
        return length;
    }

    public void setLength(String length) {
        this.length = length;
    }

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
