/*
 * Wraps a single organization code string in an immutable data class.
 */
package com.lanvozo.shipper.bean.zero

data class CarrierOrganModel(
    val organCode:String,
)
