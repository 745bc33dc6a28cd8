/*
 * Immutable address record; the data class derives equals, hashCode, copy and toString from all
 * ten constructor fields.
 */
package com.lanvozo.shipper.bean

data class AddressList(
    val address: String,
    val addressAttribute: Int,
    val addressType: Int,
    val areaCode: String,
    val districtCode: String,
    val areaName: String,
    val district: String,
    val concatName: String,
    val concatPhone: String,
    val sortNo: Int
)
