/*
 * Holds one cargo source as a read-only record: its route addresses, weight and volume, receipt
 * needs, dispatcher contact, payment terms, premium amounts and optional freight offer details.
 */
package com.lanvozo.shipper.bean

import java.math.BigDecimal

/**
 * Every property is a val, so changed copies come from copy(). Equality, hashCode and toString
 * cover every listed property. Weight, volume and claim worth are strings, premium amounts are
 * nullable doubles, and the bond amount is a nullable BigDecimal.
 */
data class CargoSourceAgainBean(
    val sourceId: String,
    val customerName: String,
    val cargoName: String,
    //运单类型
    val transportBizType: String,
    //货重
    val weight: String,
    //货量
    val volume: String,
    val vehicleType: String,
    //车长
    val vehicleLength: String,
    //地址列表
    val addressList: List<AddressList>,
    //是否需要回单
    val needReceipt: Int,
    //回单备注
    val receiptRemark: String,
    //货源备注
    val cargoSourceRemark: String,
    //表货价值
    val claimWorth: String,
    //业务员code
    val dispatcherCode: String,
    //业务员名字
    val dispatcherName: String,
    //业务员电话
    val dispatcherPhone: String,
    //付款方式
    val paymentMethod: Int,
    //账期天数
    val paymentPromiseDays: Int,
    val cargoSourceType: Int,
    //发车时间
    val departureTime: String?,
    //到车时间
    val arrivalTime: String?,
    //明星车 增值服务费
    val premiumServiceAmount: Double?,
    //明星车 溢价
    val premiumAmount: Double?,
    //明星车 溢价总额
    val premiumAmountTotal: Double?,
    val offerDetailList: List<FreightData>?,
    val isExtraFreight: String?,
    val brokerShunting: Int?,
    val flexibleAgentCode: String?,
    val flexibleAgentName: String?,
    val flexibleAgentPhone: String?,
    val performanceBondAmount: BigDecimal?,
)
