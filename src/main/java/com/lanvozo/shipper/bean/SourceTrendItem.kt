package com.lanvozo.shipper.bean

/**
 * @name : SourceTrendItem
 */
data class SourceTrendItem(
    val type: Int,  //类型
    val count: Int  //数量
)
