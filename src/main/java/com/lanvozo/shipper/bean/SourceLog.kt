package com.lanvozo.shipper.bean

/**
 * @name : SourceLog
 */
class SourceLog(
    val operateTime: String, // 操作时间
    val operateContent: String // 操作内容
)
