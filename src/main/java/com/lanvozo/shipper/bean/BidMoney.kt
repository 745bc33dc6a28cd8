/*
 * Groups three BigDecimal amounts and one Int; data-class equality uses BigDecimal.equals, so 1.0
 * and 1.00 differ.
 */
package com.lanvozo.shipper.bean

import java.math.BigDecimal

data class BidMoney(
    val serviceAmount: BigDecimal,
    val price: BigDecimal,
    val basePrice: BigDecimal,
    val desensitizationServiceMoney: Int,
) {
}
