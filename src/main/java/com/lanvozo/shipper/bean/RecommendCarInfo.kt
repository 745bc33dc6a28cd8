/*
 * Holds two string lists of recommended car types and car lengths.
 */
package com.lanvozo.shipper.bean

data class RecommendCarInfo(val carTypeList: List<String>, val carLengthList: List<String>)
