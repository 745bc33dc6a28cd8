package com.lanvozo.shipper.bean

/**
 * 最终价格信息
 */
class FinalPriceInfo(
    val paymentMethod: String,
    val paymentMethodStr: String,
    val paymentPromiseDays: String,
    val paymentReminder: String,
    val offerAmount: String,
    val offerAmountTotal: String,
    val serviceMoney: String,//服务费
    val bulkPrice: String,  //整体报价
    val bulkPriceUnitStr: String, //单位
    val bulkSettleMode: Int, //结算方式
    val bulkSettleModeStr: String, //结算方式
    val freightDetailList: List<FreightDetailBean>, //运费列表
    val discountRate: String? = ""  //折扣率
    )
