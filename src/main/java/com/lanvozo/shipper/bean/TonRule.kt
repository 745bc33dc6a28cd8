/*
 * Holds per-ton pricing fields for a cargo; every field is nullable and defaults to null.
 */
package com.lanvozo.shipper.bean

data class TonRule(
    val cargoName: String? = null,
    val allowShortfall: String? = null,
    val pricePerTon: String? = null,
    val allowShortfallUnit: Int? = null
)
