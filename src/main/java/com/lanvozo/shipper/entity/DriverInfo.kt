/*
 * Holds a driver's offer on a shipment as immutable values: driver and vehicle details, the offer,
 * paid and pending amounts, and whether a return receipt is needed.
 */
package com.lanvozo.shipper.entity

/**
 * Only driverCode may be null; money amounts are strings.
 */
data class DriverInfo(
    val logo: String,
    val carLength: String,
    val carLoad: String,
    val carType: String,
    val driverCode: String?,
    val driverCurrentPosition: String,
    val driverPhone: String,
    val driverRealName: String,
    val fromDate: Long,
    val offerAmount: String,
    /** 司机接单日期 */
    val offerDate: String,
    val offerId: Int,
    /** 已支付 */
    val prepaidAmount: String,
    val prepaidOilCardAmount: String,
    /** 待支付 */
    val toPayForAmount: String,
    /** 服务费 */
    val serviceAmount: String,
    val totalAmount: String,
    val carNumber: String,
    /** 支付回单费价格 */
    val receiptPayAmount: String,
    /** 是否需要回单 1：需要回单 0：不需要回单  */
    val needReceipt: Int
)
