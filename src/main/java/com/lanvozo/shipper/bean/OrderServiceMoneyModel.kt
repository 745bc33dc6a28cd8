/*
 * Holds freight totals and service money as Doubles, plus an Int desensitization amount.
 */
package com.lanvozo.shipper.bean

data class OrderServiceMoneyModel(
    val agreedFreightTotal: Double,
    val freightTotal: Double,
    val serviceMoney: Double,
    val desensitizationServiceMoney: Int
)
