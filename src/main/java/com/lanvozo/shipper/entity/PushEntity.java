package com.lanvozo.shipper.entity;

import java.io.Serializable;

public class PushEntity implements Serializable {

    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
