/*
 * The producer hands both result values to one call, typed T and T1.
 */
package com.lanvozo.shipper.base

/** Two-value result callback. */
interface CallBack2<T, T1> {
    fun call(t: T, t1: T1)
}
