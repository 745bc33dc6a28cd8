package com.lanvozo.shipper.entity

/**
 * Only callerMobile is nullable. The state code defaults to 10 and duration defaults to zero until
 * the call reports otherwise.
 */
data class PhoneState(var bizCode: String, // 唯一编号
                      var callerMobile: String? = null, // 主叫电话 是我自己的
                      var calledMobile: String, // 被叫电话  被叫的
                      var bizNumber: String, // 隐私号
                      var state: Int = 10, // 呼叫状态 10-出局呼叫(回拨呼叫) 20-入局呼叫 30-外呼 40-超时接通 50-被叫挂机 60-中途挂机 70-未接 80-正常挂机 90-异常挂机 100-被叫忙
                      var duration: Int = 0,// 通话时长
                      var timestamp: Long)// 出局呼叫时间戳
