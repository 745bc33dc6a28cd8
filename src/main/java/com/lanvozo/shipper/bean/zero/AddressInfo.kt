/*
 * Mutable Gson-mapped record of contact, detailed address, matched province, city, area and street
 * names with codes, plus flags. Every field has a default, so Kotlin adds a no-arg constructor and
 * keys missing from the JSON keep these defaults.
 */
package com.lanvozo.shipper.bean.zero

import com.google.gson.annotations.SerializedName

data class AddressInfo(
    @SerializedName("contactName")
    var contactName: String = "",
    @SerializedName("contactPhone")
    var contactPhone: String = "",
    var detailedAddress: String = "",
    var distributionAreaCode: String = "",
    var matchArea: String = "",
    var matchAreaCode: String = "",
    var matchCity: String = "",
    var matchCityCode: String = "",
    var matchProvince: String = "",
    var matchProvinceCode: String = "",
    @SerializedName(value = "matchStreet", alternate = ["matchTown"])
    var matchStreet: String = "",
    @SerializedName(value = "matchStreetCode", alternate = ["matchTownCode"])
    var matchStreetCode: String = "",
    var notifyConsignee: Int = 1,
    var pickUpId: String = "",
    var lineType: Int = -1,
    var notice: Boolean = true,
    var saveAddress: Boolean = true
)
