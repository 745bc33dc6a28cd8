/*
 * Holds one pickup center's address, phone, distance, name, code and fee.
 */
package com.lanvozo.shipper.entity.zero

import com.google.gson.annotations.SerializedName

/**
 * Gson fills distanceKM from the JSON key "distanceKm"; other fields map by their own names.
 */
data class PickUpCenterBean(val selfSendAddress: String,
                            val deliveryPhone: String,
                            @SerializedName(value = "distanceKm")
                            val distanceKM: String,
                            val name: String,
                            val pickUpCenterCode: String,
                            val fee: Double)
