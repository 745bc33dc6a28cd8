/*
 * Mutable titled entry with a checked flag and a number string.
 */
package com.lanvozo.shipper.entity.zero

data class SelectTitleEntity @JvmOverloads constructor(
    var isChecked: Boolean,
    var title: String,
    var number: String
)
