/*
 * Holds one driver's offer: who the driver is, the vehicle they bring, and the amounts they quote.
 */
package com.lanvozo.shipper.bean

import java.math.BigDecimal

/**
 * Money fields are BigDecimal for exact decimal values, yet totalAmount is kept as text, as are
 * the date and interval.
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
    val toPayForAmount: BigDecimal,
    val serviceAmount: BigDecimal,
    val receiptPayAmount: BigDecimal,
    val needReceipt: Int,
    val offerId: String,
    val driverCurrentPosition: String,
    val offerInterval: String,
    val offerTag: Int,
    val carNumber: String
)
