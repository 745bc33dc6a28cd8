/*
 * Serializable address record that is turned into an AddressBean for use elsewhere.
 */
package com.lanvozo.shipper.bean

import java.io.Serializable

data class AddressItemBean(
    val addressType: Int,
    val addressAttribute: Int,
    val areaCode: String,
    val areaName: String,
    val matchProvinceCode: String,
    val matchCityCode: String,
    val address: String,
    val concatName: String,
    val concatPhone: String
) : Serializable {
    /**
     * Maps by position: areaName goes to city, areaCode to adCode, and the match codes to the
     * province and city codes. The type fields are dropped and needSave stays false.
     */
    fun castToAddressBean(): AddressBean {
        return AddressBean(
            areaName,address,concatName,concatPhone,areaCode,matchProvinceCode,matchCityCode
        )
    }
}
