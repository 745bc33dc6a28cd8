/*
 * Mutable data class that Gson fills from an order push payload, with some fields mapped from
 * differently named JSON keys.
 */
package com.lanvozo.shipper.bean

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * Gson reads startAddress from "fromAddress" and endAddress from "toAddress" when those keys
 * appear, and reads amount from "offerAmount" as a BigDecimal.
 */
data class OrderPushFromJpushBean(
    var cargoSourceNumber: String,
    var orderNumber: String,
    var driverLogo: String,
    var driverName: String,
    var carNumber: String,
    @SerializedName(value = "startAddress",            alternate = ["fromAddress"])
    var startAddress: String,
    @SerializedName(value = "endAddress",            alternate = ["toAddress"])
    var endAddress: String,
    @SerializedName(value = "offerAmount")
    var amount: BigDecimal,
    var driverCode: String, val type: String
)
