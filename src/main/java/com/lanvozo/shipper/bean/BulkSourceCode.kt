/*
 * Holds a bulk source's summary text fields, where only cargoName may be null.
 */
package com.lanvozo.shipper.bean

data class BulkSourceCode(
    val businessCompanyName: String,
    val deliveryAddress: String,
    val unLoadAddress: String,
    val expireDate: String,
    val cargoName: String?
)
