/*
 * Holds the name and ID number read from the face side of an ID card; only getters exist here.
 */
package com.lanvozo.shipper.aliyun;

import java.io.Serializable;

/**
 * The face side of an ID card as the OCR service reads it: the holder's name and ID number.
 */
public class IdCardResponse implements Serializable {
    private String name;
    private String num;

    public String getName() {
        return name;
    }

    public String getNum() {
        return num;
    }
}
