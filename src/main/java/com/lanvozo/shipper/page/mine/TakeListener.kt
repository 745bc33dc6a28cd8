/*
 * Declares a single callback, toTake, for whoever implements it.
 */
package com.lanvozo.shipper.page.mine

interface TakeListener {
    fun toTake()
}
