/*
 * Holds the fields of an order push message as a data class. The SerializedName annotations let
 * Gson read each address under either of two keys, and map the offerAmount key onto amount.
 */
package com.lanvozo.shipper.entity

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * amount is a BigDecimal, so the offered sum keeps its exact decimal value rather than a
 * floating-point approximation.
 */
data class OrderPushFromJpushBean(
        var cargoSourceNumber: String,
        var orderNumber: String,
        var driverLogo: String,
        var driverName: String,
        var carNumber: String,

        @SerializedName(value = "startAddress", alternate = ["fromAddress"])
        var startAddress: String,
        @SerializedName(value = "endAddress", alternate = ["toAddress"])
        var endAddress: String,
        @SerializedName(value = "offerAmount")
        var amount: BigDecimal,
        var driverCode: String,

        val type: String
)
