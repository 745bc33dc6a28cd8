/*
 * Holds one trajectory log entry as five immutable string fields.
 */
package com.lanvozo.shipper.bean

data class TrajectoryLog(
    val remark: String,
    val realName: String,
    val mkTime: String,
    val content: String,
    val operationTime: String
)
