package com.lanvozo.shipper.bean

// 货物信息
data class CargoInfo(
    val cargoType: String? = null, val weight: String? = null,
    val volume: String? = null, val cargoName: String? = null
)
