/*
 * Carries a reduced set of coupon card fields, with couponStatus held as String rather than Int.
 */
package com.lanvozo.shipper.entity

data class CouponCardDTO (
    val count: Int,
    val couponCode: String,
    val couponType: Int,
    val priceDesc: String,
    val useDesc: String,
    val startDateStr: String,
    val endDateStr: String,
    val couponStatus: String,
    val couponStatusDesc: String
)
