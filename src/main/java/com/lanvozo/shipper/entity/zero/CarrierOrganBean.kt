package com.lanvozo.shipper.entity.zero

import com.google.gson.annotations.SerializedName

/**
 * Carrier outlet with coordinates; distanceKm is a whole number of kilometres, so fractions are
 * dropped.
 */
data class CarrierOrganBean(
    @SerializedName("distanceKm")
    val distanceKm: Int,
    val organCode: String,
    val organName: String,
    val organCity: String,
    val organCityAddress: String,
    val organCityCode: String,
    val latitude: Double,
    val longitude: Double
)
