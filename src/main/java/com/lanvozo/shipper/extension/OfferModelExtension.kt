/*
 * Converts driver offers in both directions between GrabDriverOffer and GrabDriverOfferV2, copying
 * driver, vehicle and state fields across. Both constructors take most arguments by position, so
 * the values must stay in each class's parameter order; only callState is passed by name. The
 * familiar-car flag changes type on the way: an Int of 1 becomes true and any other value false,
 * while true maps back to 1 and false to 2. A round trip therefore turns any value other than 1
 * into 2.
 */
package com.lanvozo.shipper.extension

import com.lanvozo.shipper.bean.GrabDriverOffer
import com.lanvozo.shipper.bean.GrabDriverOfferV2

fun GrabDriverOffer.toGrabDriverOfferV2(): GrabDriverOfferV2 {
    val driverLogo = this.driverLogo
    val driverPhone = this.driverPhone
    val driverName = this.driverName
    val driverCode = this.driverCode
    val familiarCar = (this.isFamiliarCar == 1)
    val distance = this.distance
    val carNumber = this.carNumber
    val carType = this.carType
    val carLength = this.carLength
    val carLoad = this.carLoad
    val offerState = this.offerState
    val viewState = this.viewState
    val callState = this.callState
    // The fifth argument is fixed at 0L here, and it is null in the reverse conversion, so that
    // value is never carried across.
    val grabDriverOfferV2 = GrabDriverOfferV2(
            id, offerAmount, totalAmount, serviceAmount, 0L, driverLogo, driverPhone,
            driverName, driverCode, distance, carNumber, carType, carLength, carLoad,
            offerState, viewState, familiarCar, callState = callState)
    return grabDriverOfferV2
}

fun GrabDriverOfferV2.toGrabDriverOffer(): GrabDriverOffer {
    val driverLogo = this.driverLogo
    val driverPhone = this.driverPhone
    val driverName = this.driverName
    val driverCode = this.driverCode
    val familiarCar = if (this.isFamiliar) 1 else 2
    val distance = this.distance
    val carNumber = this.carNumber
    val carType = this.carType
    val carLength = this.carLength
    val carLoad = this.carLoad
    val offerState = this.offerState
    val viewState = this.viewState
    val callState = this.callState
    val grabDriverOffer = GrabDriverOffer(
            this.offerId, this.offerAmount, this.totalAmount, this.serviceAmount, null,
            driverLogo, driverPhone, driverName, driverCode, familiarCar, distance,
            carNumber, carType, carLength, carLoad, offerState, viewState, callState = callState)
    return grabDriverOffer
}
