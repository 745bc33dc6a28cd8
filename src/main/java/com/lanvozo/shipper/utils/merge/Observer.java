/*
 * Callback that receives each value a SingleObservable emits, together with its source.
 */
package com.lanvozo.shipper.utils.merge;

public interface Observer<T> {
    void update(SingleObservable<T> observable, T data);
}
