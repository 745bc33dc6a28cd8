package com.lanvozo.shipper.bean

/**
 * 零担代理商联系人
 */
class FlexibleAgentInfo(
    val flexibleAgentName: String?,
    val flexibleAgentPhone: String?,
    val flexibleAgentLogo: String
)
