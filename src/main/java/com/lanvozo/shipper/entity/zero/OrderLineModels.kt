/*
 * Holds parallel from and to sets of full city, city id, street, address, contact and contact
 * phone, all as non-null Strings.
 */
package com.lanvozo.shipper.entity.zero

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
