/*
 * Holds one uploaded file's url and key as two independent strings; both start null, and the
 * setters store whatever they are given without checks.
 */
package com.lanvozo.shipper.entity;

import java.io.Serializable;

public class AuthUploadEntity implements Serializable {

    private String url;
    private String key;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
