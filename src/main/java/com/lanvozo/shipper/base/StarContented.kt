/*
 * Pairs one evaluation point with an integer star count and its label strings.
 */
package com.lanvozo.shipper.base

data class StarContented(
    val evaluatePoint: String,
    val starCount: Int,
    val labelList: List<String>
)
