/*
 * Holds one coupon as a data class. Almost every property is read-only, while checked and expand
 * are mutable vars that default to false, so they can change on an existing instance.
 */
package com.lanvozo.shipper.bean

/**
 * Because checked and expand are constructor properties, they count in equals, hashCode and copy,
 * so toggling either one makes otherwise identical coupons unequal.
 */
data class CouponDetail(
    val canUse: Boolean,
    val suggest: Boolean,
    val channelType: Int,
    val choosePickUpCode: Int,
    val choosePickUp: Int,
    val count: Int,
    val couponCode: String,
    val couponStatus: Int,
    val couponStatusDesc: String,
    val couponType: Int,
    val businessType: Int,
    val deductionAmount: Double,
    val description: String,
    val disableDesc: String,
    val discountAmount: Double,
    val endDate: String,
    val endDateStr: String,
    val expirationDate: String,
    val giftPackageName: String,
    val pickUpCodes: List<String>,
    val pickUpNames: List<String>,
    val pickupTime: String,
    val priceDesc: String,
    val startDate: String,
    val startDateStr: String,
    val useDesc: String,
    val userCode: String,
    val goodsNumber: String,
    val userType: Int,
    val reliefAmount: Double,
    val restoreStatus: Int,

    // 是否勾选
    var checked: Boolean = false,
    var expand: Boolean = false,
    val specialLineList: List<SpecialLineInfo>,
)
