/*
 * Read-only payment-application data for one order, with its freight line items. Only
 * needTogetherPay and agentDriverInfo are nullable; state and type hold numeric codes as strings,
 * so compare against "1", not 1.
 */
package com.lanvozo.shipper.bean

data class ApplyPayDetail(
        val orderNumber: String,
        val beginLine: String,
        val endLine: String,
        val driverInfo: String,
        val takeDriverInfo: String,
        val surchargeFreightAmount: String,
        /** 1：未生成收款确认单；2：未下载收款确认单；3：待确认收款确认单*/
        val state: String,
        /** 1：货运货款支付 2：垫付支付 3：货运尾款支付 4：调价款支付*/
        val type: String,
        val desensitizationServiceMoney: Int,
        val needTogetherPay: List<Int>?,
        val freightDetailList: List<ApplyPayItem>,
        val freightUnit: Int,
        val agentDriverInfo: String?
)
