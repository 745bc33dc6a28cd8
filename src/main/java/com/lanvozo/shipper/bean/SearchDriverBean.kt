/*
 * A driver search entry: serial number, code, name, phone and an integer selectType.
 */
package com.lanvozo.shipper.bean

data class SearchDriverBean(
    val serialNumber: String,
    val driverCode: String,
    val driverName: String,
    val driverPhone: String,
    val selectType: Int
)
