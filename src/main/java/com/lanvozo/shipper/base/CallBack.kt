/*
 * The producer hands each result to call as a value of type T.
 */
package com.lanvozo.shipper.base

/** One-value result callback. */
interface CallBack<T> {
    fun call(t: T)
}
