/*
 * Holds one unloading address, with its contact, matched region names and codes, and flags, and
 * can convert it into an AddressInfo. @Parcelize generates the Parcelable implementation from the
 * constructor properties.
 */
package com.lanvozo.shipper.bean

import android.os.Parcelable

import com.lanvozo.shipper.bean.zero.AddressInfo
import kotlinx.parcelize.Parcelize

@Parcelize
data class UnloadAddress(
    val allCityStr: String,
    val cityId: String,
    val cityLevel: Int,
    val contactName: String,
    val contactPhone: String,
    val detailedAddress: String,
    val isDeliverCargoDoor: String,
    val matchArea: String,
    val matchAreaCode: String,
    val matchCity: String,
    val matchCityCode: String,
    val matchCode: String,
    val matchProvince: String,
    val matchProvinceCode: String,
    val matchTown: String,
    val matchTownCode: String,
    var notifyConsignee: Int,
    val isShow: String,
    val defaultFlag: Int,
    val id: String,
) : Parcelable {

    /**
     * Builds a new AddressInfo on each call, copying the contact, detailed address, region fields
     * and notifyConsignee; id, cityId, cityLevel, allCityStr, matchCode and the flags are not
     * carried over.
     */
    fun toAddressInfo() : AddressInfo {
        val addressInfo = AddressInfo()
        addressInfo.contactName = contactName
        addressInfo.contactPhone = contactPhone
        addressInfo.detailedAddress = detailedAddress
        addressInfo.matchArea = matchArea
        addressInfo.matchAreaCode = matchAreaCode
        addressInfo.matchCity = matchCity
        addressInfo.matchCityCode = matchCityCode
        addressInfo.matchProvince = matchProvince
        addressInfo.matchProvinceCode = matchProvinceCode
        // Town values are placed in AddressInfo's street fields.
        addressInfo.matchStreet = matchTown
        addressInfo.matchStreetCode = matchTownCode
        addressInfo.notifyConsignee = notifyConsignee
        return addressInfo
    }
}
