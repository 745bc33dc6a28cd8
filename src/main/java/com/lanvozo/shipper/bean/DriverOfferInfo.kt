/*
 * Pairs an offer count with a list of GrabDriverOffer; neither field constrains the other.
 */
package com.lanvozo.shipper.bean

data class DriverOfferInfo(
    val driverOfferNumber: Int,
    val driverOfferList: List<GrabDriverOffer>
)
