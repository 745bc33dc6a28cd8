/*
 * A name and phone pair with plain setters; both fields start null and accept any string, empty or
 * null included.
 */
package com.lanvozo.shipper.entity;

import java.io.Serializable;

public class ContactPhone implements Serializable {

    private String name;
    private String phone;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
