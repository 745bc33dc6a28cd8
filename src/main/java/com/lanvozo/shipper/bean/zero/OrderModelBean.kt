/*
 * Pairs one order number with its list of freight code strings.
 */
package com.lanvozo.shipper.bean.zero

data class OrderModelBean(
    val zeroLoadOrderNumber: String,
    val freightCodes: List<String>
)
