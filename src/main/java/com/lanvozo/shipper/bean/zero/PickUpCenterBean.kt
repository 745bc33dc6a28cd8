/*
 * Holds one pick-up center's details as Gson reads them from JSON.
 */
package com.lanvozo.shipper.bean.zero

import com.google.gson.annotations.SerializedName

/**
 * Only the distance uses a custom key: JSON distanceKm fills distanceKM, and the distance stays a
 * string.
 */
data class PickUpCenterBean(
    val selfSendAddress: String,
    val deliveryPhone: String,
    @SerializedName("distanceKm")
    val distanceKM: String,
    val name: String,
    val pickUpCenterCode: String,
    val fee: Double
)
