/*
 * Holds nullable text fields plus an optional address list, and turns them into an Android Parcel
 * and back. writeToParcel and Creator.createFromParcel must handle the fields in the same order,
 * since a Parcel carries no field names. The list sits between updateTime and weight, framed by a
 * presence flag and a count.
 */
package com.lanvozo.shipper.bean

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList

data class WholeModelBean(val templateCode: String?,
                          val customerName: String?,
                          val loadingType: String?,
                          val cargoName: String?,
                          val vehicleLength: String?,
                          val vehicleType: String?,
                          val updateTime: String?,
                          val addressList: List<AddressItemBean>?,
                          val weight: String?,
                          val volume: String?) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(templateCode)
        parcel.writeString(customerName)
        parcel.writeString(loadingType)
        parcel.writeString(cargoName)
        parcel.writeString(vehicleLength)
        parcel.writeString(vehicleType)
        parcel.writeString(updateTime)
        // A flag of 0 marks a null list and 1 marks a present one, so null and empty stay
        // distinct: an empty list writes 1 then 0.
        if (addressList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(addressList.size)
            for (inner in addressList) {
                parcel.writeSerializable(inner)
            }
        }
        parcel.writeString(weight)
        parcel.writeString(volume)
    }

    class Creator : Parcelable.Creator<WholeModelBean> {
        override fun createFromParcel(parcel: Parcel): WholeModelBean {
            return WholeModelBean(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    val addressList = ArrayList<AddressItemBean>()
                    // The count is read once, right after the flag; for example, flag 1 and count
                    // 2 lead to two reads of serialized entries.
                    for (i in 0 until parcel.readInt()) {
                        addressList.add(parcel.readSerializable() as AddressItemBean)
                    }
                    addressList
               } as List<AddressItemBean>?,
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<WholeModelBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WholeModelBean> = Creator()
    }
}
