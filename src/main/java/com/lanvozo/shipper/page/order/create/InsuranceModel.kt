package com.lanvozo.shipper.page.order.create

/**
 * Describe：(选择的数据结构)
 */
data class InsuranceModel (
    var isSelect: Boolean,
    var name: String,
    var defaultMoney: String,           //默认显示金额
    var insuranceType: Int,             // 保险类型
    var editAble: Boolean = false,      //是否可编辑
    var modelId: Int? = null            //保险的模板id
)
