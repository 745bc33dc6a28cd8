package com.lanvozo.shipper.bean

/**
 * Amounts arrive as strings, so parse them before any arithmetic. prepaymentToOilCard uses 0 and
 * 1, and the rebate rates default to 0.0 when absent.
 */
class MyOfferBean(
        val paymentMethodStr: String,//结算方式
        val paymentMethod: String?,
        val paymentPromiseDays: String,//付款承诺天数
        val offerAmount: String,//我的费用
        val offerAmountTotal: String, //货主意向运费最大值
        val serviceMoney: String,//服务费
        val freightDetailList: List<FreightDetailBean>,//运费明细
        val msgFee: String,//信息费
        val msgFeeUnit: Int,//信息费单位
        val msgFeeComputeMode: Int,//信息费计算方式
        val price: String,//意向单价
        var priceUnit: Int,//意向单位
        val freightRound: Int,//运费要求
        val discountRate: String? = "",
        val prepaymentToOilCard :Int  = 0, //0,不需要 1需要预付款转加油卡
        val oilCardRebateRate :Double = 0.0, //预付加油卡返点
        val gasCardRebateRate :Double = 0.0, //加油卡返点
)
