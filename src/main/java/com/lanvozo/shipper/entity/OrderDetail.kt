/*
 * Combines one DriverInfo and one SourceInfo into a single non-null order detail value.
 */
package com.lanvozo.shipper.entity

data class OrderDetail(
    val driverInfo: DriverInfo,
    val sourceInfo: SourceInfo,
)
