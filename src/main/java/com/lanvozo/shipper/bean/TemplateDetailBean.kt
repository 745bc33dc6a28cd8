/*
 * Holds a shipping template's customer, cargo, vehicle, remark and packaging details as strings,
 * with an address list that may be null.
 */
package com.lanvozo.shipper.bean

import java.io.Serializable

data class TemplateDetailBean(
    val customerName: String,
    val cargoName: String,
    val transportBizType: String,
    val weight: String,
    val volume: String,
    val vehicleLength: String,
    val vehicleType: String,
    val remark: String,
    val packageType: String,
    val addressList: List<AddressItemBean>?
) : Serializable
