/*
 * Holds one cargo source record; as a data class, its equality, hashing and copy use all sixteen
 * constructor fields.
 */
package com.lanvozo.shipper.entity

/**
 * Properties are read-only, but addressList is a MutableList whose entries can still change after
 * construction.
 */
data class CargoSourceAgainBean(
        val sourceId: String,
        val customerName: String,
        val cargoName: String,
        val transportBizType: String,
        val weight: String,
        val volume: String,
        val vehicleType: String,
        val vehicleLength: String,
        val addressList: MutableList<AddressList>,
        val needReceipt: String,
        val receiptRemark: String,
        val cargoSourceRemark: String,

        val claimWorth: String,
        val paymentMethod: Int,
        val paymentPromiseDays: Int,
        val cargoSourceType: String)
