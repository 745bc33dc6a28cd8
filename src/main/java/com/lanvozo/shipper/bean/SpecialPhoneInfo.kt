/*
 * Holds one phone number string, nowPhone, read-only once built.
 */
package com.lanvozo.shipper.bean

data class SpecialPhoneInfo(
    val nowPhone: String
)
