package com.lanvozo.shipper.bean

/**
 *推送信息
 */

data class PushAlertBody(val carNumber: String? = "",
                         val cargoSourceNumber: String? = "",
                         val orderNumber: String? = "",
                         val type: String? = "")
