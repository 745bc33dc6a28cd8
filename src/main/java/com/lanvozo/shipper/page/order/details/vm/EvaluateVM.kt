/*
 * Loads rating options and existing evaluations for an order and submits new ones, choosing
 * between two sets of repository calls by the isWhole flag. Each method runs its repository call
 * in viewModelScope via fullRemoteByScope and delivers the result into a live-data holder.
 * orderNumber, isView and isWhole are read from saved state once, at construction.
 */
package com.lanvozo.shipper.page.order.details.vm

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import com.lanvozo.shipper.base.vm.JBaseViewModel
import com.lanvozo.shipper.base.vm.RemoteData
import com.lanvozo.shipper.bean.EvaluateStrBean
import com.lanvozo.shipper.bean.EvaluateedInfo
import com.lanvozo.shipper.page.order.details.repository.EvaluateRepository

class EvaluateVM(savedStateHandle: SavedStateHandle) : JBaseViewModel(savedStateHandle) {
    var mEvaluateStrs = MutableLiveData<RemoteData<List<EvaluateStrBean>>>()

    private val mEvaluateRepository by lazy { EvaluateRepository() }

    var mEvaluateInfos = MutableLiveData<RemoteData<List<EvaluateedInfo>>>()


    /**
     * Only the repository method and the order-type argument change with isWhole.
     */
    fun getmEvaluateStrs() {
        viewModelScope.fullRemoteByScope(mEvaluateStrs) {
            if (isWhole) {
                mEvaluateRepository.selectMulti("shipper", "wholeCar")
            } else {
                mEvaluateRepository.getmEvaluateStrs("shipper", "salesOrder")
            }
        }
    }

    /**
     * The !! makes construction throw when saved state has no orderNumber.
     */
    val orderNumber = savedStateHandle.get<String>("orderNumber")!!
    /**
     * Uses its parameter, not the orderNumber property. Whole-car mode sends a query map, while
     * the other mode sends just the number.
     */
    fun getByOrderNumber(orderNumber: String) {
        viewModelScope.fullRemoteByScope(mEvaluateInfos) {
            if (isWhole) {
                val params = mapOf(
                    "associatedCode" to orderNumber,
                    "orderType" to "wholeCar",
                    "evaluate" to "shipper",
                    "beEvaluate" to "driver"
                )
                mEvaluateRepository.multiByOrderNum(params)
            } else {
                mEvaluateRepository.getByOrderNumber(orderNumber)
            }

        }
    }

    /**
     *@param beEvaluate   评价对象
    orderType  订单类型
    orderNumber   订单单号
    content   评论内容
    starContent   评分明细
    showName   是否匿名评论
     */
    fun save(
        beEvaluate: String, orderType: String, orderNumber: String, content: String,
        starContent: List<MutableMap<String, Any>>, showName: Int
    ): MediatorLiveData<RemoteData<Any?>> {
        // A fresh holder is made per call, so each submission is observed on its own.
        val remoteLiveData = MediatorLiveData<RemoteData<Any?>>()
        viewModelScope.fullRemoteByScope(remoteLiveData) {
            if (isWhole) {
                // Mutates the caller's maps, so {evaluatePoint=5} becomes {evaluatePoint=5,
                // evaluateItem=5}. A map without evaluatePoint throws.
                starContent.forEach {
                    val point: Any = it["evaluatePoint"]!!
                    it["evaluateItem"] = point
                }
                // The whole-car body fixes driver as the one evaluated party, so beEvaluate and
                // orderType go unused in this branch.
                val map_: MutableMap<String, Any> = mutableMapOf<String, Any>()
                map_["beEvaluate"] = "driver"
                map_["evaluateDetailList"] = starContent
                val map: MutableMap<String, Any> = mutableMapOf<String, Any>()
                map["associatedCode"] = orderNumber
                map["content"] = content
                map["showName"] = showName
                map["evaluateObjectList"] = listOf(map_)
                mEvaluateRepository.multiSave(map)
            } else {
                mEvaluateRepository.save(
                    beEvaluate, orderType, orderNumber, content,
                    starContent, showName
                )
            }
        }
        return remoteLiveData
    }


    val isView = savedStateHandle.get<Int>("isView")

    /**
     * A missing flag defaults to false, which selects the non-whole-car calls.
     */
    val isWhole = savedStateHandle.get<Boolean>("isWhole")?:false


}
