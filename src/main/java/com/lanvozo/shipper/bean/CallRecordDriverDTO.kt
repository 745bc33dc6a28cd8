/*
 * Immutable per-driver entry held in CallRecodeEntity.driverRecordList, carrying driver, vehicle,
 * freight and remark fields; createTime is stored as a Long, while createTimeShow is a separate
 * String.
 */
package com.lanvozo.shipper.bean

data class CallRecordDriverDTO(
    val driverCode: String,
    val driverName: String,
    val driverLogo: String,
    val driverPhone: String,
    val carLength: String,
    val carType: String,
    val state: Int,
    val times: Int,
    val userType: Int,
    val durationTime: String,
    val phoneAttributionAddress: String,
    val createTime: Long,
    val createTimeShow: String,
    val freight: String,
    val otherRemark: String,
    val remark: String
)
