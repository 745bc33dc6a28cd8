/*
 * Read-only holder of one legacy response; getdata is a second getter that returns the same result
 * as getResult.
 */
package com.lanvozo.shipper.http.model;

/**
 * The legacy REST envelope {code, msg, result}; "200" is success.
 */
public class GsBaseEntity<T> {
    private String code;
    private String msg;
    private T result;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getResult() {
        return result;
    }

    public T getdata() {
        return result;
    }
}
