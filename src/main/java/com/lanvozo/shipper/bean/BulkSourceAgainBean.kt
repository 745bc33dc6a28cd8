/*
 * Holds a bulk cargo source's full settings as read-only values: customer, dispatcher, route
 * addresses, price, cargo, ton loss and rise rules, vehicle needs, receipt and photo flags, and
 * payment terms.
 */
package com.lanvozo.shipper.bean

/**
 * Being a data class, it gets equals, hashCode, copy and component functions over every
 * constructor property, including the nullable ones.
 */
data class BulkSourceAgainBean(
    /**
     * 来源id
     */
    val sourceId: String,
    val customerName: String,
    val dispatcherCode: String,
    val addressList: List<AddressList>,
    val priceUnit: Int,
    val price: String,
    val freightRound: Int?,
    val settleMode: Int?,
    val cargoInfo: CargoInfo,
    val tonLossRuleList: List<TonRule>?,
    val tonRiseRuleList: List<TonRule>?,
    val maximumTimes: Int,
    val estimateWeight: Double,
    val vehicleType: String,
    val vehicleLength: String,
    val cargoSourceRemark: String,
    val needReceipt: Int,
    val fixedPoint: Int,
    val needLoadPic: Int?,
    val needUnloadPic: Int?,
    val fixedPointDistance: Double?,
    val paymentPromiseDays: Int,
    val onlyFamiliarCar: Int
)
