/*
 * Wraps a single token string, which is null until setToken stores a value unchanged.
 */
package com.lanvozo.shipper.entity;

import java.io.Serializable;

public class PhoneEntity implements Serializable {

    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
