/*
 * Immutable holder that pairs an order's from and to city locations with two lists of driver
 * locations and a list of trajectory logs.
 */
package com.lanvozo.shipper.bean

data class OrderLocation(
    val fromCityLocation: String,
    val toCityLocation: String,
    val unionOrderNumber: String,
    val userDriverLocationAddress: List<UserDriverLocation>,
    val userDriverLocationList: List<UserDriverLocation>,
    val zeroLoadOrderTrack: List<TrajectoryLog>
)
