/*
 * Four non-null Double values; equality compares them exactly, so rounding differences matter.
 */
package com.lanvozo.shipper.entity

data class CalculateBean(
    val premiumServiceAmount: Double,//服务费
    val premiumAmount: Double,
    val premiumAmountTotal: Double,
    val billRate: Double
)
