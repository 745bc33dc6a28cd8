/*
 * Describes one selectable pricing mode (per ton, per trip or per cubic metre) with a title, hint
 * message and check/default flags, and passes it between Android components as a Parcelable.
 * createPayType builds a fixed mode from a type code and marks it checked and default when the
 * code equals the value saved under "bulk_default". writeToParcel and CREATOR must keep the same
 * field order.
 */
package com.lanvozo.shipper.bean

import android.os.Parcel
import android.os.Parcelable

import com.weldevo.base.utils.DataStoreUtils

data class BulkType(var resId:Int,
                    var title:String,
                    var type:Int,
                    var message:String,
                    var checked:Boolean,
                    var hasDefault:Boolean,
                    var isDefault:Boolean
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BulkType> = object : Parcelable.Creator<BulkType> {
            // Reads the fields in the order writeToParcel writes them and turns each stored int
            // back into a boolean by testing for nonzero; the !! calls throw if a string slot
            // holds null.
            override fun createFromParcel(parcel: Parcel): BulkType {
                return BulkType(
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readInt()!=0,
                    parcel.readInt()!=0,
                    parcel.readInt()!=0
                )
            }

            override fun newArray(size: Int): Array<BulkType?> {
                return arrayOfNulls(size)
            }
        }


        fun createPayType(type:Int): BulkType {
            // Read synchronously; -1 when nothing was saved, so no mode comes back checked.
            val lastType: Int = DataStoreUtils.Companion.getInstance().getDataBlocking("bulk_default",-1)

            // Codes 1 and 3 have their own entries, and any other code yields the per-cubic-metre
            // entry with type 2; with 3 saved, createPayType(3) is checked and default, while
            // createPayType(1) is neither.
            return  when(type){
                1-> BulkType(-1,"元/吨",1,"大宗模式，允许设置亏吨涨吨规则",lastType==type,true,lastType==type)
                3-> BulkType(-1,"元/趟",3,"熟车模式，司机扫码接单，不支持亏吨、涨吨",lastType==type,true,lastType==type)
                else-> BulkType(-1,"元/方",2,"大宗模式，允许设置亏吨涨吨规则",lastType==type,true,lastType==type)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        return when{
            this === other -> true
            other !is BulkType -> false
            resId != other.resId -> false
            title != other.title -> false
            type != other.type -> false
            message != other.message -> false
            checked != other.checked -> false
            hasDefault != other.hasDefault -> false
            isDefault != other.isDefault -> false
            else -> true
        }
    }

    /**
     * Uses the same seven fields that equals compares, so equal objects get equal hashes.
     */
    override fun hashCode(): Int {
        var result = resId
        result = 31 * result + title.hashCode()
        result = 31 * result + type
        result = 31 * result + message.hashCode()
        result = 31 * result + (if (checked) 1 else 0)
        result = 31 * result + (if (hasDefault) 1 else 0)
        result = 31 * result + (if (isDefault) 1 else 0)
        return result
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(resId)
        parcel.writeString(title)
        parcel.writeInt(type)
        parcel.writeString(message)
        parcel.writeInt(if (checked) 1 else 0)
        parcel.writeInt(if (hasDefault) 1 else 0)
        parcel.writeInt(if (isDefault) 1 else 0)
    }
}
