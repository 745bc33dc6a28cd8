package com.lanvozo.shipper.bean.zero

/**
 * 服务类型
 */
data class ServiceType(
    val freightType: Int,
    val multipleChoice: Int,
    val serviceCode: String,
    val serviceName: String,
    val tagNameList: List<String>
)
