/*
 * Immutable data class with string times and addresses, three Boolean flags, and only
 * recommendTime nullable.
 */
package com.lanvozo.shipper.entity

data class ArrivalsEntity(
    val orderArrivalsBeforeTime: String,
    val orderArrivalsAddress: String,
    val currentAddress: String,
    val isArrivalsAddress: Boolean,
    val isLate: Boolean,
    val isMustSnapshot: Boolean,
    val recommendTime: String?,
    val departureTime: String
)
