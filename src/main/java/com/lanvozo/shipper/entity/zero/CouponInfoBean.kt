/*
 * Immutable coupon record: code, deduction amount as a Double, and two description strings.
 */
package com.lanvozo.shipper.entity.zero

data class CouponInfoBean(val couponCode:String , val deductionAmount : Double , val priceDesc : String , val useDesc : String)
