/*
 * Carries three Double amounts; desensitizationServiceMoney alone is an Int and cannot hold
 * fractions.
 */
package com.lanvozo.shipper.bean

data class ServiceMoney(
    val serviceAmount: Double,
    val offerAmount: Double,
    val desensitizationServiceMoney: Int,
    val baseOfferAmount: Double
)
