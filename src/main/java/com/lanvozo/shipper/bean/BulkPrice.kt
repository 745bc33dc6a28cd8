package com.lanvozo.shipper.bean

/**
 * Amounts are kept as nullable strings, not numbers, so they need parsing before any arithmetic;
 * every field defaults to null.
 */
data class BulkPrice(
    val unitPrice: String? = null,  //司机最高单价
    val prepaidPrice: String? = null,  //预付单价
    val oilPrice: String? = null,  //油卡金额
    val receiptPrice: String? = null,  //回单单价
    val calculateWay: BulkRule? = null,  //计算规则
    val infoUnit: BulkRule? = null,  //派单信息
    val infoPrice: String? = null,
    val agent: DriverBean? = null, //代理人
    val surePay: String? = null, //司机保证金
    val isExtraFreight: Int? = null, //额外费用
    val chargebacksMoney: String? = null,  //额外费用金额
    val chargebacksReason: String? = null  //额外费用原因
)
