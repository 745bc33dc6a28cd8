/*
 * Carries a pickup id and line type, plus origin and destination addresses split into province,
 * city, area and street.
 */
package com.lanvozo.shipper.bean.zero

data class ParamOfAddress(
    val pickUpId: String,
    val lineType: String,
    val fromProvince: String,
    val fromCity: String,
    val fromArea: String,
    val fromStreet: String,
    val toProvince: String,
    val toCity: String,
    val toArea: String,
    val toStreet: String
)
