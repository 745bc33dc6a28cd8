/*
 * Holds seven amounts as BigDecimal, which keeps exact decimal values, while
 * desensitizationServiceMoney stays an Int, as in ServiceMoney.
 */
package com.lanvozo.shipper.bean

import java.math.BigDecimal

data class ServiceMoneyBean(
    val prepaidAmount: BigDecimal,
    val prepaidOilCardAmount: BigDecimal,
    val toPayForAmount: BigDecimal,
    val receiptAmount: BigDecimal,
    val serviceAmount: BigDecimal,
    val offerAmount: BigDecimal,
    val desensitizationServiceMoney: Int,
    val baseOfferAmount: BigDecimal
)
