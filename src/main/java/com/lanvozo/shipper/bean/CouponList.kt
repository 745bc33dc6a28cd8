/*
 * Wraps a nullable coupon list with maximum discount, deduction and count values.
 */
package com.lanvozo.shipper.bean

data class CouponList(
    val coupons: List<CouponDetail>?,
    val maxDiscountAmount: String,
    val maxDeduction: String,
    val maxCountUse: Int,
)
