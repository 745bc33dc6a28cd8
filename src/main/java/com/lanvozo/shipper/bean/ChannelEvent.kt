package com.lanvozo.shipper.bean

/**
 * @property param  0取消
 *
 */
data class ChannelEvent(
    val param: String?
)
