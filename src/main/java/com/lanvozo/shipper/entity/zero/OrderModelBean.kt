/*
 * Pairs a zeroLoadOrderNumber with a list of freight code strings.
 */
package com.lanvozo.shipper.entity.zero

data class OrderModelBean(val zeroLoadOrderNumber: String, val freightCodes: List<String>)
