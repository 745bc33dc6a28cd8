/*
 * Immutable address record holding region names and codes, contact details, and coordinates kept
 * as strings.
 */
package com.lanvozo.shipper.bean

/**
 * Generated equality compares all seventeen fields, so a differing sortNo alone makes two
 * addresses unequal.
 */
data class LatLngBean(
        val address: String,
        val addressAttribute: Int,
        val addressDetail: String,
        val addressType: Int,
        val areaName: String,

        val cargoSourceNumber: String,

        val city: String,
        val cityCode: String,

        val concatName: String,
        val concatPhone: String,

        val district: String,
        val districtCode: String,
        val latitude: String,
        val longitude: String,
        val province: String,
        val provinceCode: String,
        val sortNo: Int
)
