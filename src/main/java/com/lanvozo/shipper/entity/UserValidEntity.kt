/*
 * Immutable data class holding gift package details, with the most deducted money kept as a
 * BigDecimal.
 */
package com.lanvozo.shipper.entity

import java.math.BigDecimal

data class UserValidEntity(
    val couponCount: String,
    val giftPackageCode: String,
    val giftPackageName: String,
    val mostDeductedMoney: BigDecimal,
    val pic: String,
)
