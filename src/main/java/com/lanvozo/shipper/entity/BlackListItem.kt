/*
 * Five non-null string fields; data-class equality compares all five by value.
 */
package com.lanvozo.shipper.entity

data class BlackListItem(
    val carNumber: String,
    val idCard: String,
    val name: String,
    val phone: String,
    val reason: String
)
