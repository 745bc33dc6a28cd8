package com.lanvozo.shipper.page.order.create

/**
 * Describe：(选择后返回的数据)
 */
data class InsuranceResult (
    var payerType: Int? = null,     // 保险费支付方
    var policyType: Int? = null,    // 保险选择
    var checkedInsuranceModel: InsuranceModel? = null,  //保险model
    var isBuyXehs: Int? = null,     //是否购买
    var showMoneyStr: String? = null
)
