/*
 * Pairs a push's type string with its data string. Both stay raw text, and parsing data according
 * to type is left to whoever reads it.
 */
package com.lanvozo.shipper.entity;

import java.io.Serializable;

public class PushEntity implements Serializable {

    private String type;

    /** The push's payload, JSON read by the legacy JpushListenner. */
    private String data;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
