package com.lanvozo.shipper.bean.zero

/**
 * 选择标题实体
 */
data class SelectTitleEntity(
    var isChecked: Boolean,
    var title: String,
    var number: String
)
