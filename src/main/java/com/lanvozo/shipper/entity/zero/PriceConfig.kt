package com.lanvozo.shipper.entity.zero

// 价格配置
data class PriceConfig @JvmOverloads constructor(
    val minClaimWorth: Double,
    val insuranceFactorPercent: String,
    val insuranceFactorStr: String

)
