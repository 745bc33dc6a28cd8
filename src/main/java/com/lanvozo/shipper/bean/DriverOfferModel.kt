/*
 * Query filter keyed by cargo source number; both sort fields are mutable and default to null.
 */
package com.lanvozo.shipper.bean

data class DriverOfferModel(
    val cargoSourceNumber: String,
    var sortPrice: Int?=null,
    var sortDate: Int?=null
)
