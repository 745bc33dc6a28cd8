/*
 * Holds one driver's offer with its amounts, driver and vehicle details, and states; every
 * property has a default, so it can be built with no arguments.
 */
package com.lanvozo.shipper.bean

/**
 * String properties default to empty but still accept null, while freightDetailList and callState
 * default to null.
 */
data class GrabDriverOfferV2(
    val offerId: Int = 0,
    val offerAmount: Double = 0.0,
    val totalAmount: Double = 0.0,
    val serviceAmount: Double = 0.0,
    val offerTime: Long = 0L,
    val driverLogo: String? = "",
    val driverPhone: String? = "",
    val driverName: String? = "",
    val driverCode: String? = "",
    val distance: Double = 0.0,
    val carNumber: String? = "",
    val carType: String? = "",
    val carLength: String? = "",
    val carLoad: String? = "",
    val offerState: String? = "",
    val viewState: Int = 0,
    val isFamiliar: Boolean = false,
    val freightDetailList: MutableList<ShipperOfferDetailModel>? = null,
    val callState: Int? = null,
)
