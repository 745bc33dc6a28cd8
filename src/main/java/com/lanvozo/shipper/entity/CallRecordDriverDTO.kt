/*
 * Immutable data class for one call record with a driver: their code, name, logo, phone, vehicle
 * length and type as text, an integer state and times count, duration text, phone attribution
 * address, a Long creation time, freight and two remarks.
 */
package com.lanvozo.shipper.entity

data class CallRecordDriverDTO(
    val driverCode: String,
    val driverName: String,
    val driverLogo: String,
    val driverPhone: String,
    val carLength: String,
    val carType: String,
    val state: Int,
    val times: Int,
    val durationTime: String,
    val phoneAttributionAddress: String,
    val createTime: Long,
    val freight: String,
    val otherRemark: String,
    val remark: String
)
