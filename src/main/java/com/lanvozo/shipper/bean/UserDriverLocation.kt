/*
 * Immutable record of one driver location entry: address and coordinates kept as strings, with the
 * ids and valid as Ints.
 */
package com.lanvozo.shipper.bean

data class UserDriverLocation(
    val address: String,
    val driverUid: Int,
    val from: String,
    val id: Int,
    val lat: String,
    val lng: String,
    val mkUid: Int,
    val mktime: String,
    val token: String,
    val updated: String,
    val updatedUid: Int,
    val valid: Int
)
