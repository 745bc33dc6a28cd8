/*
 * Holds a coupon's code, its deduction amount and two description strings.
 */
package com.lanvozo.shipper.bean.zero

data class CouponInfoBean (
    val couponCode:String,
    val deductionAmount:Double,
    val priceDesc:String,
    val useDesc:String,
)
