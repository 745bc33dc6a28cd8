/*
 * Immutable record of one order's freight charge: fee and service amounts, payer, payment-state
 * codes with display names, and refusal text.
 */
package com.lanvozo.shipper.bean

data class ApplyPayItem(

    val id: Int,

    val orderNumber: String, // 订单号

    val freightName: String,
    val freightCode: String,
    val payStateName: String,

    val refusedReason: String,

    val freightType: Int, // 运费类型
    val freightMoney: Double, // 运费
    val serviceMoney: Double, // 服务费
    val payState: Int, // 支付状态
    val payerType: Int // 付款方
)
