/*
 * Parcelable address entry with contact details and province, city and district codes.
 */
package com.lanvozo.shipper.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 地址item
 */
@Parcelize
data class AddressBean(
    //省市区
     var city: String? = null,
     //详细地址
     var address: String? = null,
     //联系人
     var contact: String? = null,
     //联系电话
     var phone: String? = null,
     var adCode :String? = null,//区code
     var provinceCode :String? = null,//省code
     var cityCode :String? = null,//城市code
     var needSave :Boolean = false
):Parcelable{

    /**
     * Returns the most specific non-empty code: district first, then city, then province. For
     * example, an empty adCode with cityCode "B" gives "B", and it is null when all three are
     * empty.
     */
    fun getLastLevelCode():String? {
        return   if (!adCode.isNullOrEmpty()) {
            adCode
        } else if (!cityCode.isNullOrEmpty()){
            cityCode
        }else{
            provinceCode
        }
    }


}
