/*
 * Holds a numeric minimum claim worth and an insurance factor given only as strings.
 */
package com.lanvozo.shipper.bean.zero

data class PriceConfig(
    val minClaimWorth: Double,
    val insuranceFactorPercent: String,
    val insuranceFactorStr: String
)
