/*
 * Immutable value holder pairing an evaluatePoint string with five string lists, one per star
 * count from one to five.
 */
package com.lanvozo.shipper.bean

data class EvaluateStrBean
    (
    val evaluatePoint: String,
    val oneStarList: List<String>,
    val twoStarList: List<String>,
    val threeStarList: List<String>,
    val fourStarList: List<String>,
    val fiveStarList: List<String>
)
