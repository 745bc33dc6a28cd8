/*
 * Holds the values of one request as a mutable data class with no logic of its own; every property
 * is a nullable var that defaults to null, so an instance can be built empty and filled in field
 * by field.
 */
package com.lanvozo.shipper.bean

/**
 * As a data class, it gets equals, hashCode, toString and copy generated from all constructor
 * properties, so two instances with the same values compare equal.
 */
data class BulkSourceRequest(
    var dispatcherCode: String? = null,
    var customerName: String? = null,
    var addressList: List<Map<String, Any?>?>? = null,
    var priceUnit: Int? = null,
    var price: String? = null,
    var maximumTimes: Int? = null,
    var estimateWeight: Double? = null,
    var claimWorth: String? = null,
    var claimWorthUnit: Int? = null,
    var vehicleType: String? = null,
    var vehicleLength: String? = null,
    var expireTime: String? = null,
    var cargoSourceRemark: String? = null,
    var needReceipt: Int? = null,
    var receiptRemark: String? = null,
    var fixedPoint: Int? = null,
    var fixedPointDistance: String? = null,
    var paymentPromiseDays: Int? = null,
    var onlyFamiliarCar: Int? = null,
    var takeDriverCode: String? = null,
    var expenseDetailList: List<FfferDetail?>? = null,
    var freightRound: Int? = null,
    var settleMode: Int? = null,
    var needLoadPic: Int? = null,
    var needUnloadPic: Int? = null,
    var isExtraFreight: Int? = null,
    var informationDriverCode: String? = null,
    var cargoInfo: CargoInfo? = null,
    var tonLossRuleList: List<TonRule?>? = null,
    var tonRiseRuleList: List<TonRule?>? = null,
    var flexibleAgentCode: String? = null,
    var customField: List<CustomizeField?>? = null,
    var policyType: Int? = null,
    var payerType: Int? = null,
    var isBuyXehs: Int? = null
)
