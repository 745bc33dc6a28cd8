package com.lanvozo.shipper.bean

/**
 * The version check answer: whether an update is offered ([ifUp]), how ([upgradeType] 2 forces
 * it), the version, its notes ([context]) and the apk address.
 */
data class AppVersionEntity(
    val ifUp: Boolean = false,
    val upgradeType: Int = 0,
    val appVersion: String? = null,
    val context: String? = null,
    val apkUrl: String? = null
)
