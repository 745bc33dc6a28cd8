/*
 * Builds the data behind a goods-info form: cargo names merged from locally saved history and a
 * remote list, package options fetched remotely, and a prohibited-word check for a given text.
 * Each load runs in viewModelScope through fullRemoteByScope and publishes into a LiveData that
 * the screen observes. saveZeroLoadCargoName writes into the same history that zeroLoadCargo reads
 * first. GoodsInfo carries the entered values between screens as a Parcelable.
 */
package com.lanvozo.shipper.activity.trivial.vm

import android.os.Parcel
import android.os.Parcelable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.lanvozo.shipper.activity.order.repository.ProhibitedWordsRepository
import com.lanvozo.shipper.activity.trivial.repository.GoodsInfoRepository
import com.lanvozo.shipper.base.gs.JBaseViewModel
import com.lanvozo.shipper.base.gs.RemoteData
import com.lanvozo.shipper.entity.ListByCodeEntity
import com.lanvozo.shipper.entity.ProhibitedBean
import com.lanvozo.shipper.entity.zero.ZeroLoadCargoBean

class GoodsInfoVM(savestate: SavedStateHandle) : JBaseViewModel(savestate) {
    private val mGoodsInfoRepository = GoodsInfoRepository()

    private val mProhibitedWordsRepository = ProhibitedWordsRepository()

    /**
     * Holds history entries followed by remote entries, with later same-named entries dropped by
     * the loop below.
     */
    val mZeroLoadCargoBeanLD = MutableLiveData<RemoteData<List<ZeroLoadCargoBean>>>()
    fun zeroLoadCargo() {
        viewModelScope.fullRemoteByScope(mZeroLoadCargoBeanLD) {
            val result = mutableListOf<ZeroLoadCargoBean>()

            // 获取本地缓存的零担货物，使用historyCache
            val historyCache = mGoodsInfoRepository.getHistoryLoadCargo().map {
                // Cached history only supplies a name, so each one is wrapped with "0" as the
                // first argument.
                ZeroLoadCargoBean("0", it)
            }
            result.addAll(historyCache)

            // 再获取零担货物列表，失败时按空列表处理
            runCatching { mGoodsInfoRepository.zeroLoadCargo() }.getOrDefault(arrayListOf()).let {
                result.addAll(it)
                //去重：每个位置只移除其后第一个同名项
                var size = result.size
                for (i in 0 until size - 1) {
                    for (j in i + 1 until size) {
                        if (result[i].name == result[j].name) {
                            result.removeAt(j)
                            // Updates the bound so later inner scans stop at the new end of the
                            // shortened list.
                            size = result.size
                            break
                        }
                    }
                }
            }
            result
        }
    }

    /**
     * Adds the name to the history that the next zeroLoadCargo call reads back.
     */
    fun saveZeroLoadCargoName(name: String) {
        mGoodsInfoRepository.addHistoryLoadCargo(name)
    }

    val mzeroLoadPackBeanLD = MutableLiveData<RemoteData<List<ListByCodeEntity>>>()
    fun zeroLoadPack() {
        viewModelScope.fullRemoteByScope(mzeroLoadPackBeanLD) {
            mGoodsInfoRepository.zeroLoadPack()
        }
    }


    data class GoodsInfo(
        val cargoName: String,
        val packageMethod: String,
        val weight: Double,
        val volume: Double,
        val number: Int,
        val customName: String? = null,
        val zeroLoadUnionOrderNumber: String? = null,
    ) : Parcelable {
        /**
         * Reads fields in exactly the order writeToParcel writes them. The two required strings
         * are asserted non-null to match their non-null types.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readDouble(),
            parcel.readDouble(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readString()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(cargoName)
            parcel.writeString(packageMethod)
            parcel.writeDouble(weight)
            parcel.writeDouble(volume)
            parcel.writeInt(number)
            parcel.writeString(customName)
            parcel.writeString(zeroLoadUnionOrderNumber)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Named CREATOR so the Parcelable framework can find the creator as a static field.
         */
        companion object CREATOR : Parcelable.Creator<GoodsInfo> {
            override fun createFromParcel(parcel: Parcel): GoodsInfo {
                return GoodsInfo(parcel)
            }

            override fun newArray(size: Int): Array<GoodsInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Returns a new LiveData on each call, so each checked text gets its own result stream for the
     * caller to observe.
     */
    fun prohibited(str: String): MutableLiveData<RemoteData<ProhibitedBean>> {
        val liveData = MutableLiveData<RemoteData<ProhibitedBean>>()
        fullRemoteByScope(viewModelScope, liveData) {
            mProhibitedWordsRepository.prohibitedWordDetection(str)
        }
        return liveData
    }
}
