/*
 * Parcelable address record, with defaultFlag its only mutable field, convertible to AddressBean.
 */
package com.lanvozo.shipper.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class WholeAddress(
    val addressBookCode: String,
    val province: String, val provinceCode: String,
    val city: String, val cityCode: String,
    val district: String, val districtCode: String,
    val detailedAddress: String, val contactName: String, val contactPhone: String,
    var defaultFlag: Int
) : Parcelable {

    /**
     * Joins province, city and district with hyphens, so A, B, C gives "A-B-C"; the codes are
     * passed as district, province, city.
     */
    fun toAddressBean() =
        AddressBean(
            "$province-$city-$district",
            detailedAddress, contactName, contactPhone, districtCode, provinceCode, cityCode
        )
}
