/*
 * Holds a performance bond's amount, payment state and deadline.
 */
package com.lanvozo.shipper.bean

import java.math.BigDecimal

class PerformanceBond(
    val performanceBondAmount: BigDecimal?,
    val payState: Int?,
    val payStateDesc: String?,
    var deadTime: String?,
    val type: Int?,
)
