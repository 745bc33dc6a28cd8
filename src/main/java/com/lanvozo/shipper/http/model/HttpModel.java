package com.lanvozo.shipper.http.model;

public interface HttpModel {
    /**
     * Reports an answer: its result (as text) and its code.
     */
    void onResult(String sucFlag , String code);
}
