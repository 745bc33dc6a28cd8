/*
 * Carries five nullable cargo text fields and makes them Parcelable: writeToParcel writes them in
 * constructor order, and the nested Creator, exposed as CREATOR, reads them back in the same
 * order.
 */
package com.lanvozo.shipper.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 货物信息
 */
data class CargoInformation(var cargoName: String?, var weight: String?, var volume: String?, var customerName: String?, var packageType: String?) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * This write order must match the reads in createFromParcel, or fields would swap on the
     * receiving side.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.let {
            it.writeString(cargoName)
            it.writeString(weight)
            it.writeString(volume)
            it.writeString(customerName)
            it.writeString(packageType)
        }
    }

    class Creator : Parcelable.Creator<CargoInformation> {

        override fun createFromParcel(parcel: Parcel): CargoInformation {
            return CargoInformation(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<CargoInformation?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        /**
         * JvmField makes CREATOR a static field, which Android's Parcelable lookup requires under
         * that exact name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<CargoInformation> = Creator()
    }
}
