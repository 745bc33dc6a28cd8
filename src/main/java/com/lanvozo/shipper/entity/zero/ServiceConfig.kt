package com.lanvozo.shipper.entity.zero

// 服务配置
data class ServiceConfig @JvmOverloads constructor(
    val receiptAmount:Double,
    val serviceDescPic: String
)
