/*
 * Holds a pickup id, pickup code, usable flag and line type as an immutable value that Android can
 * pass in a Parcel; writeToParcel and CREATOR must keep the same field order.
 */
package com.lanvozo.shipper.bean.zero

import android.os.Parcel
import android.os.Parcelable

data class AddrValidateResult(
    val pickUpId: String,
    val pickUpCode: String,
    val canUse: Boolean,
    val lineType: Int
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(pickUpId)
        dest.writeString(pickUpCode)
        // Stored as 1 or 0, and reading treats any nonzero int as true.
        dest.writeInt(if (canUse) 1 else 0)
        dest.writeInt(lineType)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AddrValidateResult> {
            // Reads back in write order; a null string in the parcel throws at !!.
            override fun createFromParcel(source: Parcel) = AddrValidateResult(
                source.readString()!!,
                source.readString()!!,
                source.readInt() != 0,
                source.readInt()
            )

            override fun newArray(size: Int) = arrayOfNulls<AddrValidateResult>(size)
        }
    }
}
