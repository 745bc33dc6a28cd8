/*
 * Order record with Float weight and volume bounds and a mutable driver list that copy() shares
 * rather than duplicates.
 */
package com.lanvozo.shipper.entity

data class CallRecodeEntity(
    val orderNumber: String,
    val orderState: String,
    val fromCity: String,
    val toCity: String,
    val carLength: String,
    val carType: String,
    val minWeight: Float,
    val maxWeight: Float,
    val minVolume: Float,
    val maxVolume: Float,
    val isTop: Int,
    val bizType: Int,
    val driverRecordList: MutableList<CallRecordDriverDTO>
)
