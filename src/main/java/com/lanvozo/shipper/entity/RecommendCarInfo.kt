/*
 * Data class holding two lists of strings, one for car types and one for car lengths.
 */
package com.lanvozo.shipper.entity

data class RecommendCarInfo(
    val carTypeList: List<String>,
    val carLengthList: List<String>
)
