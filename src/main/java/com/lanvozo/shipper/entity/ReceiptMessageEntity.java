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
}
