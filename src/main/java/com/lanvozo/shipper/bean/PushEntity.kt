package com.lanvozo.shipper.bean

/** The extras of a push notification: its [type] and the JSON payload in [data]. */
data class PushEntity(var type: String? = null, var data: String? = null)
