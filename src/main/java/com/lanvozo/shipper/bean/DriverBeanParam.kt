/*
 * Parcelable pair made of an optional driver code and an optional real name. writeToParcel writes
 * the two strings in order, and createFromParcel reads them back in that order, keeping any nulls.
 */
package com.lanvozo.shipper.bean

import android.os.Parcel
import android.os.Parcelable

data class DriverBeanParam(val driverCode:String?, val realname:String?):Parcelable{

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(driverCode)
        parcel.writeString(realname)
    }

    companion object CREATOR : Parcelable.Creator<DriverBeanParam> {
        override fun createFromParcel(parcel: Parcel): DriverBeanParam {
            // The reads must follow the write order, or the code and the name would be swapped.
            return DriverBeanParam(parcel.readString(),  parcel.readString())
        }

        override fun newArray(size: Int): Array<DriverBeanParam?> {
            return arrayOfNulls(size)
        }
    }
}
