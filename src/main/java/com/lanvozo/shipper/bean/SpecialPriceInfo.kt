/*
 * Groups a line's freight price with its service money and state flag, a nullable discount,
 * nullable default coupon codes and the fee detail list.
 */
package com.lanvozo.shipper.bean

data class SpecialPriceInfo(
    val lineCode: String,
    val saleLineNo: String,
    val carType: String,
    val carLength: String,
    val serviceMoney: String,
    val serviceMoneyState: Int,
    val freight: Double,
    val discountAmount: Double?,
    val defaultCouponCodeList: List<String>?,
    val feeDetailList: List<FfferDetail>
)
