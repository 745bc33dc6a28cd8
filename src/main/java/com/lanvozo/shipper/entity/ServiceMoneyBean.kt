/*
 * Groups seven BigDecimal amounts. Because equality in a data class uses BigDecimal.equals, which
 * compares scale, 1.0 and 1.00 make two beans unequal.
 */
package com.lanvozo.shipper.entity

import java.math.BigDecimal

data class ServiceMoneyBean(
    val prepaidAmount: BigDecimal,
    val prepaidOilCardAmount: BigDecimal,
    val toPayForAmount: BigDecimal,
    val receiptAmount: BigDecimal,
    val serviceAmount: BigDecimal,
    val offerAmount: BigDecimal,
    val baseOfferAmount: BigDecimal
)
