package com.lanvozo.shipper.bean.zero

/**
 * A coupon the user may use on a zero-load order: [couponType] 1 takes [priceDesc] yuan off,
 * otherwise [priceDesc] is a discount; [deductionAmount] is what it saves on this order.
 */
data class CouponEntity(
    val couponCode: String? = null,
    val deductionAmount: Double = 0.0,
    val priceDesc: String? = null,
    val useDesc: String? = null,
    val couponType: Int = 0,
    val giftPackageName: String? = null,
    val startDateStr: String? = null,
    val endDateStr: String? = null,
    /** Whether the server allows this coupon on the current order. */
    val canUse: Boolean = true
)
