/*
 * Carries one cargo source's price-modification details as a Kotlin data class, with amounts in
 * yuan.
 */
package com.lanvozo.shipper.bean

/**
 * Only shipperOfferInfo and weight have defaults; other nullable fields such as cargoSourceType
 * must still be passed, possibly as null. The three flexibleAgent name, phone and code fields are
 * var, so changing them after construction changes equals and hashCode, because these include
 * every constructor property.
 */
data class ModifyPriceDetail(
        val cargoSourceNumber: String, //货源单号
        val prepaidOilCardAmount: Double, //    预计算出的油卡返利的预付款预付款给司机（元）
        val prepaidAmount: Double, //    预付款给司机（元）这里会根据意向单的余额预付款计算出当前意向单的预付款给司机的金额
        val toPayForAmount: Double, //   到付款金额（元）
        val receiptAmount: Double, //    回单给司机（元）
        val needReceipt: Int, //   回单预付 0不需要 1需要
        val paymentPromiseDays: Int, //   到付付款承诺
        val departureTime: String, //  出发日期时间
        val receiptRemark: String, //  回单备注
        val offerAmount: Double, //    我行费用（元）
        val totalAmount: Double, //    意向总金额
        val renewNeedReceipt: Int, //   续单默认是否需要回单
        val paymentMethod: Int, //    付款方式
        val feeRateTemplate: Int?,
        val standardRate: Double?,
        val oilCardRebateRate: Double?,
        var flexibleAgentName: String?,
        var flexibleAgentPhone: String?,
        var flexibleAgentCode: String?,
        val flexibleAgentAmount: Double?,

        val brokerShunting: Int?,                   //         二次分流

        val shipperOfferInfo: List<ShipperOfferDetailModel>?=null, //司机明细
        val weight: Double?=null,// 货源重量
        val cargoSourceType: Int?, //货源类型

)
