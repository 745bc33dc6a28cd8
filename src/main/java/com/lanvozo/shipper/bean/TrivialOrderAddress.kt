/*
 * Pairs an origin city and a destination city as plain strings.
 */
package com.lanvozo.shipper.bean

data class TrivialOrderAddress(
    val fromCity: String,
    val toCity: String
)
