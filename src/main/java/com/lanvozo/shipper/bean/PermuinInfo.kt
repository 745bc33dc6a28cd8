/*
 * Carries insurance policy details: policy and payer types, claim worth, premium figures, policy
 * number and file link.
 */
package com.lanvozo.shipper.bean

import java.math.BigDecimal

class PermuinInfo(
    val policyType: Int?,
    val payerType: Int?,
    val claimWorth: BigDecimal?,
    val premium: BigDecimal?,
    val premiumService: BigDecimal?,
    val claimWorthUnit: Int?,
    val recordNumber: String?,
    val premiumAmount: BigDecimal?,
    val policyNo: String?,
    val premiumFileUrl: String?,
)
