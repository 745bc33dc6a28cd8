/*
 * A view model that loads shipping reference data through LengthDepository and exposes each result
 * as LiveData holding RemoteData. Every request goes through fullRemoteByScope with
 * viewModelScope, which writes its outcome into the given LiveData. Car types and the goods list
 * are fetched only while their held value has no data, so repeat getter calls return the same
 * LiveData. checkTime and companyPaymentType refetch into shared LiveData on each call, while
 * recommendCarInfo creates new LiveData per call.
 */
package com.lanvozo.shipper.activity.fragment.source.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.lanvozo.shipper.activity.fragment.source.repository.LengthDepository
import com.lanvozo.shipper.base.gs.JBaseViewModel
import com.lanvozo.shipper.base.gs.RemoteData
import com.lanvozo.shipper.entity.CarTypeBean
import com.lanvozo.shipper.entity.CarTypeItem
import com.lanvozo.shipper.entity.CompanyPaymentTypeBean
import com.lanvozo.shipper.entity.RecommendCarInfo
import com.lanvozo.shipper.entity.order.InputThingEntity

class LengthSourceVM : JBaseViewModel() {


    val mCarTypeLd by lazy {
        MutableLiveData<RemoteData<CarTypeBean>>()
    }
  
    val mThings by lazy { MutableLiveData<RemoteData<MutableList<InputThingEntity>>>() }
    /**
     * Created eagerly and shared, so each checkTime result replaces the previous one for all
     * observers.
     */
    val checkTimeLD = MutableLiveData<RemoteData<Any>>()
    val mCompanyPaymentTypeBeanLD by lazy {
        MutableLiveData<RemoteData<CompanyPaymentTypeBean>>()
    }
    private val mLengthDepository by lazy {
        LengthDepository()
    }

   
    fun getCarType(): MutableLiveData<RemoteData<CarTypeBean>> {
        // Any held value whose data is null leads to a new request, so calls made before data
        // arrives may fetch again.
        if (mCarTypeLd.value?.data==null){
            fullRemoteByScope(viewModelScope, mCarTypeLd) {
                mLengthDepository.getCarType()
            }
        }
        return mCarTypeLd

    }
  

    fun getThingList(): MutableLiveData<RemoteData<MutableList<InputThingEntity>>> {
        if (mThings.value?.data==null){
            fullRemoteByScope(viewModelScope, mThings) {
                mLengthDepository.getThingList()
            }
        }
        return mThings
    }

    fun checkTime(
        departureTime: String,
        arrivalTime: String,
        startAddress: String,
        endAddress: String
    ) {
        // Nothing is cached here; every call starts a new request with the four strings passed
        // unchanged.
        fullRemoteByScope(viewModelScope, checkTimeLD) {
            mLengthDepository.checkTime(
                departureTime,
                arrivalTime,
                startAddress,
                endAddress
            )
        }
    }

    // Orders by long-distance weight descending, then by id ascending
    private fun sort(carTypes: MutableList<CarTypeItem>) {
        for (i in 0 until carTypes.size - 1) {
            for (j in i until carTypes.size) {
                // Compares position i with each later item and swaps in any heavier one, for
                // example weights [2, 5] become [5, 2] at i = 0; when j equals i neither branch
                // holds, so no swap.
                if (carTypes[i].longDistanceWeight < carTypes[j].longDistanceWeight) {
                    change(carTypes, i, j)
                } else if (carTypes[i].longDistanceWeight == carTypes[j].longDistanceWeight
                    && carTypes[i].id > carTypes[j].id
                ) {
                    change(carTypes, i, j)
                }
            }
        }
    }

    fun companyPaymentType() {
        // Each call refetches into the same LiveData.
        fullRemoteByScope(viewModelScope, mCompanyPaymentTypeBeanLD) {
            mLengthDepository.companyPaymentType()
        }
    }

    private fun change(carT: MutableList<CarTypeItem>, index: Int, max: Int) {
        val temp = carT[index]
        carT[index] = carT[max]
        carT[max] = temp
    }

    fun recommendCarInfo(weight: Double): MutableLiveData<RemoteData<RecommendCarInfo>> {
        // A new LiveData per call, so callers must observe the returned instance, and results for
        // different weights never overwrite each other.
        val recommendCarInfoLD = MutableLiveData<RemoteData<RecommendCarInfo>>()
        fullRemoteByScope( viewModelScope, recommendCarInfoLD) {
            mLengthDepository.recommendCarInfo(weight)
        }
        return recommendCarInfoLD
    }

}
