/*
 * Holds one driver's offer as read-only values: driver and vehicle text, most amounts as
 * BigDecimal, and needReceipt and offerTag as Int.
 */
package com.lanvozo.shipper.entity

import java.math.BigDecimal

/**
 * totalAmount is a String, unlike the BigDecimal amounts, so arithmetic on it needs parsing first.
 */
data class DriverOffer(
    val driverCode: String,
    val driverPhone: String,
    val driverRealName: String,
    val logo: String,
    val carType: String,
    val carLength: String,
    val carLoad: String,
    val offerAmount: BigDecimal,
    val totalAmount: String,
    val offerDate: String,
    val prepaidAmount: BigDecimal,
    val prepaidOilCardAmount: BigDecimal,
    val toPayForAmount:BigDecimal,
    val serviceAmount:BigDecimal,
    val receiptPayAmount:BigDecimal,
    val needReceipt:Int,
    val offerId: String,
    val driverCurrentPosition:String,
    val offerInterval:String,
    val offerTag:Int,
    val carNumber:String
)
