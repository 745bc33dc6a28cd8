/*
 * Holds the fields of a cargo source release request, from cargo and vehicle details to addresses,
 * pricing and driver data. Every field is nullable and defaults to null, so an instance can start
 * empty and be filled step by step.
 */
package com.lanvozo.shipper.entity

/**
 * As a data class, equals, hashCode and copy use every constructor property. Because all of them
 * are var, changing one after the object is put in a hash-based collection changes its hash code.
 * Most amounts are kept as String, but depositAmount is a Double.
 */
data class CargoSourceReleaseRequest(
    var sourceId: String? = null,
    /** 调度员编号 */
    var dispatcherCode : String? = null,
    /** 客户名称 */
    var customerName: String? = null,
    /** 是否保存为模板 */
    var saveTemplate: Int? = null,

    var cargoName: String? = null,
    var transportBizType: Int? = null,
    var weight: String? = null,
    var volume: String? = null,
    var vehicleType: String? = null,
    var vehicleLength: String? = null,
    /** 地址列表 */
    var addressList: List<AddressBean>? = null,
    /** 回单 */
    var needReceipt: Int? = null,
    var receiptRemark: String? = null,

    /** 备注 */
    var cargoSourceRemark: String? = null,
    /** 货物价值 */
    var claimWorth: String? = null,
    /** 付款方式 */
    var paymentMethod: Int? = null,
    var offerAmount: String? = null,
    /**FfferDetail 报价明细*/
    var offerDetailList: List<FfferDetail>? = null,
    /**  支付承诺 -天 */
    var paymentPromiseDays: Int? = null,
    var cargoSourceType: Int? = null,

    /** 到达时间 */
    var arrivalTime: String? = null,
    /** 出发时间 */
    var departureTime: String? = null,
    /** 车型代码 */
    var carCode: String? = null,
    /** 车牌号码 */
    var carNumber: String? = null,
    /** 提货人编码 */
    var takeDriverCode: String? = null,
    /** 司机编码 */
    var driverCode: String? = null,
    /** 司机电话 */
    var driverPhone: String? = null,

    /** 是否加急 */
    var isExtraFreight: Int? = null,
    /** 保证金 */
    var depositAmount: Double? = null,
)
