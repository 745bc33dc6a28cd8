/*
 * Holds a fixed point value with an optional distance text.
 */
package com.lanvozo.shipper.bean

data class PointInfo(
    val fixedPoint: Int,
    val fixedPointDistance: String?
)
