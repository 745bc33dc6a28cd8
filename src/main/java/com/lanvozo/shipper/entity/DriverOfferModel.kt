/*
 * Pairs a cargo source number with optional, reassignable sort settings.
 */
package com.lanvozo.shipper.entity

/**
 * sortPrice and sortDate are null when not passed.
 */
data class DriverOfferModel(
    val cargoSourceNumber:String,
    var sortPrice:Int?=null,
    var sortDate:Int?=null
)
