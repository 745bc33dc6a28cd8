/*
 * Immutable record of place names and codes, grouped as province, city and area matches, plus
 * combined all-city strings.
 */
package com.lanvozo.shipper.entity.zero

data class ZeroCitySearchEntity(
    val allCityCodeStr: String,
    val allCityStr: String,
    val cityLevel: Int,
    val code: String,
    val matchArea: String,
    val matchAreaCode: String,
    val matchCity: String,
    val matchCityCode: String,
    val matchProvince: String,
    val matchProvinceCode: String,
    val name: String
)
