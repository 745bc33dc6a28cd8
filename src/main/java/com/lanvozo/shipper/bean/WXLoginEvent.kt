package com.lanvozo.shipper.bean

/** EventBus message with the code of a WeChat sign-in. */
data class WXLoginEvent(val loginCode: String?)
