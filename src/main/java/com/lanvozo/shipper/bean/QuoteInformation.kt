/*
 * Carries five nullable quote strings between Android components by flattening them into a Parcel
 * and rebuilding them through CREATOR.
 */
package com.lanvozo.shipper.bean

import android.os.Parcel
import android.os.Parcelable

data class QuoteInformation(
    var cargoSourceNumber: String?,
    var type: String?,
    var fastCarType: String?,
    var fastLength: String?,
    var needPop: String? = ""
) : Parcelable {
    /**
     * Reads the strings in exactly the order writeToParcel writes them, so reordering either side
     * would put values into the wrong properties.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cargoSourceNumber)
        parcel.writeString(type)
        parcel.writeString(fastCarType)
        parcel.writeString(fastLength)
        parcel.writeString(needPop)
    }

    /**
     * Zero means the parcel holds no file descriptors or other special objects.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<QuoteInformation> {
        override fun createFromParcel(parcel: Parcel): QuoteInformation {
            return QuoteInformation(parcel)
        }

        override fun newArray(size: Int): Array<QuoteInformation?> {
            return arrayOfNulls(size)
        }
    }
}
