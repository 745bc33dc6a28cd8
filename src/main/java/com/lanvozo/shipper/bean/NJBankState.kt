/*
 * Holds one merchant's credit figures in nullable fields, so any value may be absent, and amounts
 * are kept as strings rather than numbers.
 */
package com.lanvozo.shipper.bean

data class NJBankState(
    /**
     * 商铺代码
     */
    val customerMerchantCode: String?,
    /**
     * 商铺名称
     */
    val customerMerchantName: String?,
    /**
     * 已使用额度
     */
    val useCreditAmount: String?,
    /**
     * 剩余额度
     */
    val creditBalance: String?,
    val financeChannel: String?,
    /**
     * 金融产品
     */
    val channelProduct: String?,
    val status: Int?,
    val count: Int?

)
