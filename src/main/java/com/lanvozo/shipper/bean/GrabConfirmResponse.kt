/*
 * Carries a nullable order number that may be omitted at construction.
 */
package com.lanvozo.shipper.bean

data class GrabConfirmResponse(
    val orderNumber: String? = ""
)
