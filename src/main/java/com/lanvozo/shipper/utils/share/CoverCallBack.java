/*
 * Callback that delivers a value of type T produced later.
 */
package com.lanvozo.shipper.utils.share;

public interface CoverCallBack<T> {
    void callBack(T t);
}
