/*
 * Holds one address entry where every field is required and non-null; sortNo is an Int here.
 */
package com.lanvozo.shipper.entity

data class AddressList(
    val address: String,
    val addressAttribute: Int,
    val addressType: Int,
    val areaCode: String,
    val areaName: String,
    val concatName: String,
    val concatPhone: String,
    val sortNo: Int
)
