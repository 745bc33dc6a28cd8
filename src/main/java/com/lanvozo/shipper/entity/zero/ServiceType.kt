package com.lanvozo.shipper.entity.zero

/**
 * 增值服务类型
 *
 * @property multipleChoice 是否是多选项
 */
data class ServiceType(
    val freightType: Int,
    val multipleChoice: Int,
    val serviceCode: String,
    val serviceName: String,
    val tagNameList: List<String>
)
