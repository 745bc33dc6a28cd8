/*
 * Holds a driver's identity, vehicle details and status, and carries them between Android
 * components as a Parcelable. writeToParcel and CREATOR.createFromParcel must use the same field
 * order: nine strings, one long, two ints, then two optional ints. Each optional int is preceded
 * by a 0/1 presence flag. Any field that is added or reordered has to change on both sides
 * together, or every later read shifts.
 */
package com.lanvozo.shipper.bean

import android.os.Parcel
import android.os.Parcelable

data class DriverBean (val driverCode:String,
                       val realname:String,
                       val phone:String,
                       val carNumber:String,
                       val carCode:String,
                       val carLength:String,
                       val carType:String,
                       val carLoad:String,
                       val logo:String,
                       val driverUid:Long,
                       val driverState:Int,
                       val online:Int,
                       var paymentPromiseDays:Int? = null,
                       var refundPerformanceBond: Int? = null
                       ): Parcelable{

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel){
        writeString(driverCode)
        writeString(realname)
        writeString(phone)
        writeString(carNumber)
        writeString(carCode)
        writeString(carLength)
        writeString(carType)
        writeString(carLoad)
        writeString(logo)
        writeLong(driverUid)
        writeInt(driverState)
        writeInt(online)
        // nullable values are written as a presence flag followed by the value
        if (paymentPromiseDays == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(paymentPromiseDays!!)
        }
        // For example, a null bond writes only the flag 0, while a bond of 30 writes 1 then 30.
        // The reader therefore takes the flag first and reads a second int only when the flag is
        // not 0.
        if (refundPerformanceBond == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(refundPerformanceBond!!)
        }

    }

    companion object CREATOR : Parcelable.Creator<DriverBean> {
        override fun createFromParcel(parcel: Parcel): DriverBean {
            // readString returns null when a null string was written, and the `!!` then throws a
            // NullPointerException. This is needed because all nine constructor strings are
            // non-null.
            return DriverBean(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readLong(),
                    parcel.readInt(),
                    parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt())
        }

        /**
         * The Parcelable framework uses this to create typed arrays, with every slot starting as
         * null.
         */
        override fun newArray(size: Int): Array<DriverBean?> {
            return arrayOfNulls(size)
        }
    }

}
