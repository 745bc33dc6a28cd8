/*
 * Immutable holder of a driver's logo, real name and car number.
 */
package com.lanvozo.shipper.bean

data class InnerDriverInfo(
        val logo:String,
        val driverRealName:String,
        val carNumber:String
)
