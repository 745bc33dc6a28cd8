/*
 * Gathers cargo-name suggestions from local history plus a remote list, loads package options, and
 * checks text for prohibited words. Each result is published as RemoteData through
 * fullRemoteByScope on viewModelScope. GoodsInfo is a Parcelable record of the entered cargo
 * details.
 */
package com.lanvozo.shipper.page.trivial.vm

import android.os.Parcel
import android.os.Parcelable

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import com.lanvozo.shipper.base.vm.JBaseViewModel
import com.lanvozo.shipper.base.vm.RemoteData
import com.lanvozo.shipper.bean.zero.ListByCodeEntity
import com.lanvozo.shipper.bean.zero.ProhibitedBean
import com.lanvozo.shipper.bean.zero.ZeroLoadCargoBean
import com.lanvozo.shipper.page.trivial.repository.GoodsInfoRepository
import com.lanvozo.shipper.page.trivial.repository.ProhibitedWordsRepository

class GoodsInfoVM(savestate: SavedStateHandle) : JBaseViewModel(savestate) {
    private val mGoodsInfoRepository = GoodsInfoRepository()
    private val mProhibitedWordsRepository = ProhibitedWordsRepository()

    val mZeroLoadCargoBeanLD = MutableLiveData<RemoteData<List<ZeroLoadCargoBean>>>()
    val mzeroLoadPackBeanLD = MutableLiveData<RemoteData<List<ListByCodeEntity>>>()
    fun zeroLoadCargo() {
        // History entries are added first, each wrapped with "0" as its first argument. A failing
        // remote call is swallowed and treated as an empty list, so history is still shown.
        fullRemoteByScope(viewModelScope, mZeroLoadCargoBeanLD, block = {
            val list= arrayListOf<ZeroLoadCargoBean>()
            val his = mGoodsInfoRepository.getHistoryLoadCargo().map{ ZeroLoadCargoBean("0",it) }
            list.addAll(his)
            val remote = kotlin.runCatching { mGoodsInfoRepository.zeroLoadCargo() }.getOrDefault(emptyList())
            list.addAll(remote)
            // 对列表去重
            var i=0
            var len=list.size
            while(i<len-1){
                var j=i+1
                while(j<len){
                    // Duplicates are matched by name and the earliest entry is kept, so a history
                    // item wins over a remote item with the same name. For example, [A,B,A,C,B]
                    // first becomes [A,B,C,B], then [A,B,C].
                    if(list[i].name == list[j].name){
                        list.removeAt(j)
                        len=list.size
                        // j is not advanced here because the next element has shifted into index j
                        // after removeAt.
                        continue
                    }
                    j++
                }
                i++
            }
            list
        })
    }

    /**
     * The name is stored in the history that zeroLoadCargo later puts ahead of the remote names.
     */
    fun saveZeroLoadCargoName(name:String){
        mGoodsInfoRepository.addHistoryLoadCargo(name)
    }

    fun zeroLoadPack() {
        fullRemoteByScope(viewModelScope, mzeroLoadPackBeanLD, block = {
            mGoodsInfoRepository.zeroLoadPack()
        })
    }

    /**
     * Each call creates a new LiveData, so callers must observe the instance that is returned
     * rather than a shared field.
     */
    fun prohibited(str:String):MutableLiveData<RemoteData<ProhibitedBean>>{
        val data = MutableLiveData<RemoteData<ProhibitedBean>>()
        fullRemoteByScope(viewModelScope, data, block = {
            mProhibitedWordsRepository.prohibitedWordDetection(str)
        })
        return data
    }

    data class GoodsInfo(
        val cargoName: String,
        val packageMethod: String,
        val weight: Double,
        val volume: Double,
        val number: Int,
        val attachMoney: Double? = null,
        val customName: String? = null,
        val zeroLoadUnionOrderNumber: String? = null
    ) : Parcelable {
        /**
         * Fields must be read in exactly the order writeToParcel writes them, including the int
         * flag that comes before attachMoney.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readDouble(),
            parcel.readDouble(),
            parcel.readInt(),
            parcel.let { input ->
                if (input.readInt() == 0) null else
                    input.readDouble()
            },
            parcel.readString(),
            parcel.readString()
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(cargoName)
            parcel.writeString(packageMethod)
            parcel.writeDouble(weight)
            parcel.writeDouble(volume)
            parcel.writeInt(number)
            // The int flag marks whether attachMoney is present: 0 means null and no double
            // follows, and 1 means a double follows.
            if(attachMoney == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeDouble(attachMoney)
            }

            // These nullable strings are written directly, and readString returns null for them on
            // the reading side.
            parcel.writeString(customName)
            parcel.writeString(zeroLoadUnionOrderNumber)
        }

        // 固定写法,用来读取数据的时候用到的，必须写这个
        companion object CREATOR : Parcelable.Creator<GoodsInfo> {
            override fun createFromParcel(parcel: Parcel): GoodsInfo {
                return GoodsInfo(parcel)
            }

            override fun newArray(size: Int): Array<GoodsInfo?> {
                return arrayOfNulls(size)
            }
        }

        // 普通实现就行,默认实现
        override fun describeContents(): Int {
            return 0
        }

    }

}
