/*
 * Immutable data class holding a gift package's code, an Int pick-up choice, display text, a
 * picture string, pick-up codes, coupon cards and pick-up areas.
 */
package com.lanvozo.shipper.entity

data class RedemptionEntity(
    val giftPackageCode: String,
    val choosePickUp: Int,
    val name: String,
    val description: String,
    val pic: String,
    val pickUpCodes: List<String>,
    val couponCardList: List<CouponCardDTO>,
    val pickUpAreaList: List<String>
)
