/*
 * Records one call attempt; state defaults to 10, triggered, and duration to 0.
 */
package com.lanvozo.shipper.bean

data class PhoneState(
    var bizCode: String,
    var callerMobile: String? = null,//主叫
    var calledMobile: String,//被叫
    var bizNumber: String,
    var state: Int = 10,//10 触发拨打 20未接通 30  未响铃。
    var duration: Int = 0,
    var timestamp: Long
)
