package com.lanvozo.shipper.bean.zero

import com.google.gson.annotations.SerializedName

/**
 * Gson fills these by reflection, so a missing JSON field can leave a non-null property null.
 */
data class CarrierOrganBean(
    @SerializedName("distanceKm")
    val distanceKm:Int,
    val organCode:String,
    val organName:String,
    val organCity:String,
    val organCityAddress:String,
    val organCityCode:String,
    val latitude:Double,
    val longitude:Double,
)
