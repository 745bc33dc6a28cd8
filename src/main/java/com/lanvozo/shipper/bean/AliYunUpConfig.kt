package com.lanvozo.shipper.bean

/**
 * 上传图片配置信息
 */
data class AliYunUpConfig(
    val key: String?,
    val accessKeyId: String?,
    val policy: String?,
    val signature: String?,
    val dir: String?,
    val host: String?,
    val securityToken: String?
)
