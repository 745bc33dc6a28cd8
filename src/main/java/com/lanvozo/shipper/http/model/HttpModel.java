package com.lanvozo.shipper.http.model;

public interface HttpModel {
    /**
     * Reports a result as a flag string plus a message.
     */
    void onResult(String sucFlag , String msg);
}
