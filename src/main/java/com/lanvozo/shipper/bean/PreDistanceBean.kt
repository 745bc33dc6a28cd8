/*
 * Holds a distance with an optional duration, both as Long.
 */
package com.lanvozo.shipper.bean

data class PreDistanceBean(
    val distance: Long,
    val duration: Long?
)
