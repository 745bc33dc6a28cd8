/*
 * Immutable id and name pair, where data-class equality compares both fields.
 */
package com.lanvozo.shipper.entity.zero

data class ZeroLoadCargoBean(
    val id: String,
    val name: String
)
