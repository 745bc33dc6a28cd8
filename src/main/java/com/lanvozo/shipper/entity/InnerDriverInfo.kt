/*
 * Immutable data class holding a driver's logo, real name and car number as strings.
 */
package com.lanvozo.shipper.entity

data class InnerDriverInfo(
    val logo: String,
    val driverRealName: String,
    val carNumber: String,
)
