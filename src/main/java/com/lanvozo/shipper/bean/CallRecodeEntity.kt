/*
 * Immutable record of one order's route, vehicle, weight and volume fields, together with the
 * driver entries attached to it; every field is non-null.
 */
package com.lanvozo.shipper.bean

data class CallRecodeEntity(
    val orderNumber: String,
    val orderState: String,
    val fromCity: String,
    val toCity: String,
    val carLength: String,
    val carType: String,
    val minWeight: String,
    val maxWeight: String,
    val minVolume: String,
    val maxVolume: String,
    val isTop: Int,
    val bizType: Int,
    val driverRecordList: List<CallRecordDriverDTO>,
    val orderType: Int,
    val type: Int
)
