/*
 * Mutable holder whose two fields are nullable and default to null, so FfferDetail() is valid.
 */
package com.lanvozo.shipper.entity

data class FfferDetail(
    var freightType: Int? = null,
    var freightMoney: String? = null,
)
