package com.lanvozo.shipper.bean

/**
 * 运费信息
 */
data class FreightData(
    val freightType: Int?,// 运费类型
    val freightMoney: Double?// 运费金额
)
