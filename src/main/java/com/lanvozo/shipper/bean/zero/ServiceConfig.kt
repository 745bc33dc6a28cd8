package com.lanvozo.shipper.bean.zero

/**
 * 服务配置
 */
data class ServiceConfig(
    val receiptAmount: Double,
    val serviceDescPic: String
)
