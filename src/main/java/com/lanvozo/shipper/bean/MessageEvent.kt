package com.lanvozo.shipper.bean

/**
 * 消息事件实体
 */
data class MessageEvent(val num: Int)
