/*
 * Holds an evaluation point as text, a star count and label strings.
 */
package com.lanvozo.shipper.bean

data class StarContented(
    val evaluatePoint: String,
    val starCount: Int,
    val labelList: List<String>
)
