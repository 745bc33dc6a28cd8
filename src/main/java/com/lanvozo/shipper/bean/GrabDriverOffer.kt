/*
 * Holds one driver offer as an immutable value: the amounts, driver and vehicle details, and state
 * flags.
 */
package com.lanvozo.shipper.bean

/**
 * All parameters have defaults, so Kotlin on the JVM also emits a no-argument constructor.
 * Equality and copy cover every field. Nullable strings start as empty text, but callState alone
 * starts as null.
 */
data class GrabDriverOffer(
    val id: Int = 0,
    val offerAmount: Double = 0.0,
    val totalAmount: Double = 0.0,
    val serviceAmount: Double = 0.0,
    val offerTime: String? = "",
    val driverLogo: String? = "",
    val driverPhone: String? = "",
    val driverName: String? = "",
    val driverCode: String? = "",
    val isFamiliarCar: Int? = 0,
    val distance: Double = 0.0,
    val carNumber: String? = "",
    val carType: String? = "",
    val carLength: String? = "",
    val carLoad: String? = "",
    val offerState: String? = "",
    val viewState: Int = 0,
    val offerType: Int = 0,
    val driverOffer: Boolean = false,
    val familiarCar: Boolean = false,
    val driverLocation: String = "",
    val createTime: String = "",
    val isShipperFamiliarCar: Int = 0,
    val viewTime: String = "",
    val callState: Int? = null,
    val driverOfferId : Int = 0
)
