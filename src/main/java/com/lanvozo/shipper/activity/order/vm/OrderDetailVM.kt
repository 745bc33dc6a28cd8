/*
 * Backs the order detail screen by reading the cargo source number and optional driver code from
 * the SavedStateHandle, loading the detail into orderDetailLD, and running follow-up actions on
 * that order. Most actions create a new LiveData per call and pass a repository or ApiService call
 * to the inherited fullRemoteByScope on viewModelScope, so each caller observes only its own
 * result. Re-ordering uses RxJava directly and writes its loading, success or failure state into
 * the shared mCargoSourceAgainBean field.
 */
package com.lanvozo.shipper.activity.order.vm

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.lanvozo.shipper.activity.order.repository.OrderRepository
import com.lanvozo.shipper.base.gs.JBaseViewModel
import com.lanvozo.shipper.base.gs.RemoteData
import com.lanvozo.shipper.base.gs.obtainFailData
import com.lanvozo.shipper.base.gs.obtainLoading
import com.lanvozo.shipper.base.gs.obtainSccessData
import com.lanvozo.shipper.common.ApiService
import com.lanvozo.shipper.entity.CargoSourceAgainBean
import com.lanvozo.shipper.entity.InnerDriverInfo
import com.lanvozo.shipper.http.NetManager
import com.lanvozo.shipper.http.model.NetTransformer
import com.google.gson.Gson
import io.reactivex.Observable
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

class OrderDetailVM(private val savestate: SavedStateHandle) : JBaseViewModel(savestate) {
    /**
     * Long-lived target of requestOrderDetail, so the screen can observe it once and see every
     * reload.
     */
    val orderDetailLD: MutableLiveData<RemoteData<com.lanvozo.shipper.entity.OrderDetail>> = MutableLiveData()

    private val mOrderRepository = OrderRepository()

    /**
     * Read once on first access and then cached; if the key is missing, the !! throws
     * NullPointerException.
     */
    val cargoSourceNumber: String by lazy {
        savestate.get("cargoSourceNumber")!!
    }

    val driverCode: String? by lazy {
        savestate.get("driverCode")
    }

    fun requestOrderDetail() {
        fullRemoteByScope(viewModelScope, orderDetailLD) {
            mOrderRepository.orderDetail(cargoSourceNumber, driverCode)
        }
    }

    /**
     * These parameters shadow the saved-state properties of the same names, so the repository
     * receives the caller's values, not the handle's.
     */
    fun confirmation(driverCode: String, offerAmount: String, cargoSourceNumber: String, offerId: String) : MutableLiveData<RemoteData<InnerDriverInfo>> {
        val viewLiveData: MutableLiveData<RemoteData<InnerDriverInfo>> = MutableLiveData()
        fullRemoteByScope(viewModelScope, viewLiveData) {
            mOrderRepository.confirmation(driverCode, offerAmount, cargoSourceNumber, offerId)
        }
        return viewLiveData
    }

    fun cancelOrder() : MutableLiveData<RemoteData<Any>> {
        val viewLiveData: MutableLiveData<RemoteData<Any>> = MutableLiveData()
        fullRemoteByScope(viewModelScope, viewLiveData) {
            mOrderRepository.cancelOrder(cargoSourceNumber)
        }
        return viewLiveData
    }

    fun pointDriver(cargoSourceNumber : String, driverCode :String, takeDriverCode:String?) : MutableLiveData<RemoteData<Any>> {
        val viewLiveData: MutableLiveData<RemoteData<Any>> = MutableLiveData()

        val map = mapOf("cargoSourceNumber" to cargoSourceNumber, "driverCode" to driverCode, "takeDriverCode" to takeDriverCode)
        val body = Gson().toJson(map).toRequestBody("application/json".toMediaType())

        fullRemoteByScope ( viewModelScope, viewLiveData) {
            // blockingFirst waits for the first emission so the block can return a plain value.
            NetManager.getService(ApiService::class.java).getPutDriver(body).blockingFirst()
        }
        return viewLiveData
    }

    /**
     * Shared by every orderAgain call, unlike the per-call LiveData that the other actions return.
     */
    val mCargoSourceAgainBean :MutableLiveData<RemoteData<CargoSourceAgainBean>> = MutableLiveData()

    @SuppressLint("CheckResult")
    fun orderAgain() : MutableLiveData<RemoteData<CargoSourceAgainBean>> {
        // setValue must run on the main thread, so orderAgain must be called from it; observers
        // see loading before the request starts.
        mCargoSourceAgainBean.value = obtainLoading()
        NetManager.getService(ApiService::class.java).addCargoSourceAgain(cargoSourceNumber)
            .flatMap {
                // Any code other than "200" falls back to the second re-order endpoint
                if (it.code != "200") {
                    NetManager.getService(ApiService::class.java).addsourceAgain(cargoSourceNumber)
                } else {
                    Observable.just(it)
                }
            }
            .compose(NetTransformer.handl())
            .compose(NetTransformer.handlio())
            .subscribe({
                mCargoSourceAgainBean.value = obtainSccessData(it)
            }, {
                mCargoSourceAgainBean.value = obtainFailData(it)
            })
        return mCargoSourceAgainBean
    }

}
