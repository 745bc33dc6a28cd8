/*
 * Pairs a text to show with the value behind it.
 */
package com.lanvozo.shipper.bean.zero

data class ListByCodeEntity(
        val text: String,
        val value: String) {
}
