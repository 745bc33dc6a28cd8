/*
 * Carries computed amounts: three required Double amounts and a bill rate, plus an optional unit
 * and BigDecimal variants that stay null unless supplied.
 */
package com.lanvozo.shipper.bean

import java.math.BigDecimal

/**
 * As a data class, its equality, hashCode and copy cover every constructor field, including the
 * nullable BigDecimal ones.
 */
data class CalculateBean(
    val premiumServiceAmount: Double,
    val premiumAmount: Double,
    val premiumAmountTotal: Double,

    val billRate: Double,
    var unit: Int? = null,


    //// 不含税含信服货车运费单价
    val premiumUnderlinedServiceAmount: BigDecimal? = null,
    // 不含税含信服总金额
    val premiumUnderlinedAmount: BigDecimal? = null,
    // 不含税含信服总金额
    val premiumUnderlinedAmountTotal: BigDecimal?= null,

// 含税含信服货车运费单价
    val xehsPremiumServiceAmount: BigDecimal? = null,
    //含税含信服总金额
    val xehsPremiumAmount: BigDecimal? = null,
    //含税含信服总金额
    val xehsPremiumAmountTotal: BigDecimal? = null,
     //含税含信不服货车运费单价
    val xehsPremiumUnderlinedServiceAmount: BigDecimal? = null,
    //含税含信服总金额
    val xehsPremiumUnderlinedAmount: BigDecimal? = null,
   //含税含信服总金额
    val xehsPremiumUnderlinedAmountTotal: BigDecimal? = null
)
