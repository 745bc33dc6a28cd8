package com.lanvozo.shipper.bean

/**
 * @name : SourceDriverHead
 */
data class SourceDriverHead(
    val number: String,
    val driverLogoUrlList: List<String>, //头像列表
)
