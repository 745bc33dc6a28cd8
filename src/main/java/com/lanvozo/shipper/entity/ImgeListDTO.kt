/*
 * Wraps one non-null rawImg string; data-class equality compares only that string.
 */
package com.lanvozo.shipper.entity

data class ImgeListDTO(
    val rawImg: String
)
