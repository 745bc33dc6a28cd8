/*
 * Holds one coupon's amounts, dates, descriptions and pick-up data as an immutable data class with
 * generated equality and copy. Only description has a default, so callers may omit it, while both
 * pick-up lists may be null.
 */
package com.lanvozo.shipper.entity

data class CouPonEntity(
    val choosePickUp: Int,
    val count: Int,
    val couponCode: String,
    val couponStatus: Int,
    val couponType: Int,
    val discountAmount: Int,
    val maxDiscountAmount: Int,
    val minConsumeAmount: Int,
    val reliefAmount: Int,
    val remark: String,
    val expirationDate: String,
    val giftPackageName: String,
    val priceDesc: String,
    val useDesc: String,
    val startDateStr: String,
    val endDateStr: String,
    val couponStatusDesc: String,
    val description: String = "",
    val pickUpCodes: List<Any>?,
    val pickUpAreaList: List<String>?
)
