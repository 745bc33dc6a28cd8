package com.lanvozo.shipper.bean.zero

/**
 * 服务类型
 */
data class SelectServiceTypeInfo(
    var serviceCode: String? = null,
    var serviceName: String? = null,
    var freightType: Int? = null,
    var openIs: Int? = null,
    var selectTagNameList: List<String>? = null
)
