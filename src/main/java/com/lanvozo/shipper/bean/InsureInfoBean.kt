package com.lanvozo.shipper.bean

/**
 * Amount fields are strings; the total is premium plus service fee, and the fee and premium parts
 * may be null.
 */
class InsureInfoBean(
        val claimWorth: String,  //保险金额
        val premiumAmountTotal: String,  //总被保费     保费金额 + 服务费金额
        val premiumServiceAmount: String?, //服务费金额
        val premiumAmount: String?,  //保费金额
        val claimWorthUnit: String?  //保险金额单位
)
