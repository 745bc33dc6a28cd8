/*
 * Immutable value holding a single non-null order number string.
 */
package com.lanvozo.shipper.bean

data class WholeTruckOrderEvent(val orderNumber: String)
