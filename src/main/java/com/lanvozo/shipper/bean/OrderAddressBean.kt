/*
 * Holds one order address with its area, street text, contact and sort key.
 */
package com.lanvozo.shipper.bean

/**
 * As a plain class, instances compare by reference.
 */
class OrderAddressBean(
        val addressType: Int,
        val addressAttribute: Int,
        val areaCode: String,
        val areaName: String,
        val address: String,
        val concatName: String,
        val concatPhone: String,
        val sortNo: String
)
