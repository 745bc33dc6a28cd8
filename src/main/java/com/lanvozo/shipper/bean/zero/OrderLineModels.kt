/*
 * Holds origin and destination details as twelve immutable, non-null strings: city name, city id,
 * street, address, contact and phone for each side.
 */
package com.lanvozo.shipper.bean.zero

data class OrderLineModels(
    val fullFromCity: String,
    val fromCityId: String,
    val fromStreet: String,
    val fromContact: String,
    val fromAddress: String,
    val fromContactPhone: String,
    val fullToCity: String,
    val toCityId: String,
    val toStreet: String,
    val toAddress: String,
    val toContact: String,
    val toContactPhone: String
)
