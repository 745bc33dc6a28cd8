/*
 * Holds evaluation data for one order. The phrase list and the existing evaluations are pushed
 * into LiveData fields that observers keep for the ViewModel's life, while each save returns its
 * own MediatorLiveData. All three requests run in viewModelScope through fullRemoteByScope and
 * share one lazily created EvaluateRepository.
 */
package com.lanvozo.shipper.activity.order.vm

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.lanvozo.shipper.page.order.details.repository.EvaluateRepository
import com.lanvozo.shipper.bean.EvaluateStrBean
import com.lanvozo.shipper.bean.EvaluateedInfo
import com.lanvozo.shipper.base.gs.JBaseViewModel
import com.lanvozo.shipper.base.gs.RemoteData

class EvaluateVM(savedStateHandle: SavedStateHandle) : JBaseViewModel(savedStateHandle) {
    var mEvaluateStrs: MutableLiveData<RemoteData<List<EvaluateStrBean>>> = MutableLiveData()
    private val mEvaluateRepository by lazy {
        EvaluateRepository()
    }
    var mEvaluateInfos: MutableLiveData<RemoteData<List<EvaluateedInfo>>> = MutableLiveData()

    /**
     * This is read once from saved state, defaulting to "" when missing; the fetch and save
     * methods take their own orderNumber argument instead.
     */
    val orderNumber = get("orderNumber", "")

    //如果是查看，则为1
    private val isView = savedStateHandle.get<Int>("isView")


    fun isView(): Int? {
        return isView
    }

    fun getmEvaluateStrs(orderType: String) {
        viewModelScope.fullRemoteByScope(mEvaluateStrs) {
            // The role sent is always "shipper"; only the order type varies between calls.
            mEvaluateRepository.getmEvaluateStrs("shipper", orderType)
        }
    }

    fun getByOrderNumber(orderNumber: String) {
        viewModelScope.fullRemoteByScope(mEvaluateInfos) {
            mEvaluateRepository.getByOrderNumber(orderNumber)
        }
    }

    fun save(
        beEvaluate: String,
        orderType: String,
        orderNumber: String,
        content: String,
        starContent: List<Any>,
        showName: Int,
    ): MediatorLiveData<RemoteData<Any>> {
        // A new LiveData is created for each call, so an observer of one save sees only that
        // request's result.
        return MediatorLiveData<RemoteData<Any>>().also { fullRemoteByScope(viewModelScope, it) {
            mEvaluateRepository.save(
                beEvaluate,
                orderType,
                orderNumber,
                content,
                starContent,
                showName
            )
        } }
    }
}
