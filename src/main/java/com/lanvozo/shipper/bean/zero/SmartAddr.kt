/*
 * Holds one address as mutable properties: contact, each region level's name with its code, string
 * coordinates, a detail line and pickup identifiers.
 */
package com.lanvozo.shipper.bean.zero

/**
 * Only districtCode may be null.
 */
data class SmartAddr(
    var telephone: String,
    var personName: String,
    var provinceName: String,
    var provinceCode: String,
    var cityName: String,
    var cityCode: String,
    var districtName: String,
    var districtCode: String?,
    var streetName: String,
    var streetCode: String,
    var level: String,
    var longitude: String,
    var latitude: String,
    var levelFourFullPath: String,
    var levelFourFullPathCode: String,
    var detailAddress: String,
    var lineType: Int,
    var pickUpId: String,
    var pickUpCode: String


)
