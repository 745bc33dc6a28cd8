/*
 * Carries an editable address record for Android: province, city and district names and codes,
 * contact details and extra address fields. It implements Parcelable so it can travel in Intents
 * or Bundles. writeToParcel and CREATOR.createFromParcel must stay in lockstep, since both walk
 * the fields in constructor order. The two Int fields are encoded as a flag plus an optional
 * value, and every other field as a nullable string.
 */
package com.lanvozo.shipper.bean

import android.os.Parcel
import android.os.Parcelable

data class EditAddress (
    var addressAttribute:Int? = null,
    var addressType:Int? = null,
    var areaCode: String? =null,
    var areaName: String? =null, //区县名称
    var address: String? =null,  //详细地址
    var city: String? =null,     //市名称
    var cityCode: String? =null, //市Code
    var districtCode: String? =null, //县Code
    var province: String? =null, //省名称
    var provinceCode: String? =null, //省Code
    var concatName: String? =null, //联系人
    var concatPhone: String? =null,
    var district: String? =null, //区/县
    var addressDetail:String?= null, //补充地址
    var detailedAddress:String?=null, //详细地址
    var addressBookCode:String?=null,//地址编码
):Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            // Nullable ints are written as a presence flag followed by the value
            addressAttribute?.let {
                // let returns writeInt's Unit, which is non-null, so the elvis branch writes 0
                // only when the field itself is null.
                writeInt(1)
                writeInt(it)
            }?: writeInt(0)
            addressType?.let {
                writeInt(1)
                writeInt(it)
            }?: writeInt(0)
            // Strings are written in constructor order because createFromParcel passes its reads
            // positionally, so adding or reordering a field means changing both sides.
            writeString(areaCode)
            writeString(areaName)
            writeString(address)
            writeString(city)

            writeString(cityCode)
            writeString(districtCode)
            writeString(province)
            writeString(provinceCode)
            writeString(concatName)
            writeString(concatPhone)
            writeString(district)
            writeString(addressDetail)
            writeString(detailedAddress)
            writeString(addressBookCode)
        }

    }
    companion object CREATOR : Parcelable.Creator<EditAddress> {
        override fun createFromParcel(parcel: Parcel): EditAddress {
            // Each flag is read before its value, and the value only when the flag is nonzero. For
            // example, addressType 3 was written as 1,3 and comes back as 3, while null was
            // written as 0 and consumes nothing more.
            return EditAddress(
                if(parcel.readInt() ==0)null else parcel.readInt(),
                if(parcel.readInt() ==0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                )
        }
        override fun newArray(size: Int): Array<EditAddress?> {
            return arrayOfNulls(size)
        }
    }


}
