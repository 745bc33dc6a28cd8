/*
 * Groups one order's vehicle and driver details with its list of trajectory log entries.
 */
package com.lanvozo.shipper.bean

data class TrajectoryDetail(
    val carLength: String,
    val carNumber: String,
    val carType: String,
    val driverLogo: String,
    val driverName: String,
    val driverPhone: String,
    val orderNumber: String,
    val logList: List<TrajectoryLog>
)
