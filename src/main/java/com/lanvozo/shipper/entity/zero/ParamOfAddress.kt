/*
 * Carries a pickup id and line type with origin and destination addresses, each split into
 * province, city, area and street strings.
 */
package com.lanvozo.shipper.entity.zero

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
