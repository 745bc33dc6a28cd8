/*
 * Drives an order's arrival and departure confirmation screens by handing each request to
 * OrderRepository through fullRemoteByScope in viewModelScope and exposing the outcome as
 * RemoteData in LiveData. The info loaders fill the mArrivalsEntity and mDepartureEntityLD fields,
 * while the submit and upload methods return a LiveData for the caller to observe. Image upload
 * runs one coroutine per file and gathers the results in input order.
 */
package com.lanvozo.shipper.activity.order.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.lanvozo.shipper.activity.order.repository.OrderRepository
import com.lanvozo.shipper.base.gs.JBaseViewModel
import com.lanvozo.shipper.base.gs.RemoteData
import com.lanvozo.shipper.entity.ArrivalsEntity
import com.lanvozo.shipper.entity.AuthUploadEntity
import com.lanvozo.shipper.entity.DepartureEntity
import com.google.gson.Gson
import java.io.File
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class OrderVM(savedStateHandle: SavedStateHandle) : JBaseViewModel(savedStateHandle) {

    val mOrderDepository = OrderRepository()

    /**
     * Every arrivalsConfirmSubmit call returns this same instance, so observers of an earlier
     * submit also receive later submits' results.
     */
    val result = MutableLiveData<RemoteData<Any>>()


    val mArrivalsEntity = MutableLiveData<RemoteData<ArrivalsEntity>>()

    val mDepartureEntityLD = MutableLiveData<RemoteData<DepartureEntity>>()


    fun arrivalsConfirmInfo(orderNumber: String,lng :Double,lat :Double,currentAddress : String) {
        viewModelScope.fullRemoteByScope(
            mArrivalsEntity
        ) {
            mOrderDepository.arrivalsConfirmInfo(orderNumber, lng,lat ,currentAddress)
        }
    }

    //提交到达确认
    fun arrivalsConfirmSubmit(
        lng: Double?,
        lat: Double?,
        arrivalsTime: String?,
        orderNumber: String,
        imgList: List<Map<String, String>>,
        currentAddress : String?
    ) : MutableLiveData<RemoteData<Any>> {

        // Nullable values go in as they are; a default Gson leaves out null map entries, so a null
        // lat drops the "lat" key from the JSON body.
        val map = mutableMapOf(
            "lng" to lng,
            "lat" to lat,
            "arrivalsTime" to arrivalsTime,
            "orderNumber" to orderNumber,
            "imgList"     to imgList,
            "currentAddress" to currentAddress
        )
        val bodyParams =
            Gson().toJson(map).toRequestBody("application/json".toMediaTypeOrNull())
        fullRemoteByScope(viewModelScope, result) {
            mOrderDepository.arrivalsConfirmSubmit(bodyParams)
        }
        return result
    }



     fun upload(paths: List<String>) : MutableLiveData<RemoteData<List<AuthUploadEntity>>>{

        val dataDeal = MutableLiveData<RemoteData<List<AuthUploadEntity>>>()
         // The returned LiveData is new on each call, so concurrent upload batches do not share
         // results.
         viewModelScope.fullRemoteByScope(dataDeal) {
            // 每个文件并发上传，再按顺序取各自结果的第一项
            val deferredList = mutableListOf<Deferred<Result<List<AuthUploadEntity>>>>()
                paths.forEach { path ->
                val file = File(path)
                // Each path gets its own async child, so uploads run concurrently, and runCatching
                // keeps one file's failure inside its own Result.
                deferredList.add(async {
                    runCatching {
                        val fileBody = file.asRequestBody("image/jpg".toMediaTypeOrNull())
                        val builder = MultipartBody.Part.createFormData("file", file.name, fileBody)
                         // The !! turns a null response into an exception that runCatching records
                         // for that file.
                         mOrderDepository.upload("fy/oss/uploadFile?dirCode=1028", builder)!!
                    }
                })
            }
            // Awaiting in list order makes output index i match paths[i]; the first failed file in
            // that order is rethrown, an empty response list fails at [0], and empty paths yields
            // an empty list.
            deferredList.map { it.await().getOrThrow()[0] }
        }
         return dataDeal
    }




    /**
     *获取出发确认详情
     */
    fun departureConfirmInfo(orderNumber: String) {
        fullRemoteByScope(viewModelScope, mDepartureEntityLD) {
            mOrderDepository.departureConfirmInfo(orderNumber)
        }
    }

    /**
     * 确认出发
     */
    fun departureConfirmSubmit(
        latitude: Double?,
        longitude: Double?,
        address: String?,
        orderNumber: String,
        departureHour: String?,
        pics: List<Map<String, String>>,
    ): MutableLiveData<RemoteData<Any>> {

        // This local shadows the result field, so each departure submit gets a fresh LiveData.
        val result = MutableLiveData<RemoteData<Any>>()
        fullRemoteByScope(viewModelScope, result) {
           mOrderDepository.departureConfirmSubmit(
                orderNumber,
                departureHour,
                pics,
                latitude,
                longitude,
                address)
        }
        return result
    }
}
