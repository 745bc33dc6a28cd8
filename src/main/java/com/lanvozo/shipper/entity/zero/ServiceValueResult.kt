package com.lanvozo.shipper.entity.zero

/**
 *
 * 选择完成的增值服务返回
 */
data class ServiceValueResult(
    /**回单要求*/
    var receiptType: SelectTitleEntity? = null,
    /**回单份数*/
    var receiptTotal: Int? = null,
    /**回单收件地址*/
    var receiptAddress: String? = null,
    /**回单收件地址完整地址*/
    var addressDetail: String? = null,
    /**回单收件地址省市区地址*/
    var firstAddress: String? = null,
    /**回单收件联系人*/
    var receiptContactName: String? = null,
    /**回单收件电话*/
    var receiptContactPhone: String? = null,
    /**保价价格*/
    var insuredPrice: Int? = null,
    /**专业服务-服务类型*/
    var valueAddedRequestList: List<SelectServiceTypeInfo>? = null,
    /**备注*/
    var remark: String? = null
)
