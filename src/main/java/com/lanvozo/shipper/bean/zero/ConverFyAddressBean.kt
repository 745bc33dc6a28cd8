/*
 * Holds matched province, city, area and town names, each paired with its own code string.
 */
package com.lanvozo.shipper.bean.zero

data class ConverFyAddressBean(
    val matchArea:String,
    val matchAreaCode:String,
    val matchCity:String,
    val matchCityCode:String,
    val matchProvince:String,
    val matchProvinceCode:String,
    val matchTown:String,
    val matchTownCode:String
)
