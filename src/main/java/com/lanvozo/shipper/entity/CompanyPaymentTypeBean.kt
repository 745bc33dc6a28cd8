/*
 * Carries a single Int flag, allowPersonalPay, in a data class.
 */
package com.lanvozo.shipper.entity

data class CompanyPaymentTypeBean(val allowPersonalPay: Int
)
