/*
 * Builds Retrofit calls against ApiService for a shipper's orders, hands each one to lanvozoExcute
 * inherited from JBaseDepository, and casts what it returns to the type each method declares.
 * Request data reaches the service in three ways: as plain arguments, as a JSON body serialized
 * here with Gson, or as a RequestBody the caller prepares. Each method fetches the service from
 * NetManager again and keeps no state of its own, so the methods can be called in any order.
 * orderDetail is the only method that alters the result before returning it.
 */
package com.lanvozo.shipper.activity.order.repository

import com.lanvozo.shipper.base.gs.JBaseDepository
import com.lanvozo.shipper.common.ApiService
import com.lanvozo.shipper.entity.ArrivalsEntity
import com.lanvozo.shipper.entity.AuthUploadEntity
import com.lanvozo.shipper.entity.DepartureEntity
import com.lanvozo.shipper.entity.DriverOffer
import com.lanvozo.shipper.entity.DriverOfferRequest
import com.lanvozo.shipper.entity.InnerDriverInfo
import com.lanvozo.shipper.entity.OrderDetail
import com.lanvozo.shipper.entity.flutterentity.ShareEntity
import com.lanvozo.shipper.http.NetManager
import com.lanvozo.shipper.http.model.GsBaseEntity
import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Call

class OrderRepository : JBaseDepository() {
    /**货主详情-报价列表*/
    fun driverOffer(mDriverOfferRequest: DriverOfferRequest): List<DriverOffer> {
        // A fresh Gson serializes the whole request object, and the text is sent as an
        // application/json body.
        val mGson = Gson()
        val mRequestBody =
            mGson.toJson(mDriverOfferRequest).toRequestBody("application/json".toMediaType())
        val mDataCall =
            NetManager.getService(ApiService::class.java).driverOffer(mRequestBody)
        val mLanvozoExcute = lanvozoExcute(mDataCall)
        // The cast to a non-null List throws when lanvozoExcute returns null, so an empty offer
        // list has to arrive as an empty list.
        return mLanvozoExcute as List<DriverOffer>
    }

    fun orderDetail(cargoSourceNumber: String, driverCode: String?): OrderDetail {
        val mDataCall = NetManager.getService(ApiService::class.java)
            .orderDetail(cargoSourceNumber, driverCode)
        // The cast fails with an exception if the result of lanvozoExcute is null or not an
        // OrderDetail, since the declared return type is non-null.
        val mOrderDetail = lanvozoExcute(mDataCall) as OrderDetail
        val mAddressBean = mOrderDetail.sourceInfo.addressList
        // The size check keeps the two writes below in bounds when fewer than two addresses come
        // back; with three addresses, the third keeps its own departureTime.
        if (mAddressBean.size >= 2) {
            /**起点、终点地址的发车时间分别取货源的出发时间和到达时间*/
            mAddressBean[0].departureTime = mOrderDetail.sourceInfo.departureTime
            // The second address gets the arrival time, although it is written into its
            // departureTime field.
            mAddressBean[1].departureTime = mOrderDetail.sourceInfo.arrivalTime
        }
        return mOrderDetail
    }

    fun confirmation(
        driverCode: String?,
        offerAmount: String,
        cargoSourceNumber: String,
        offerId: String
    ): InnerDriverInfo? {
        val mDataCall = NetManager.getService(ApiService::class.java).confirmation(
            driverCode, offerAmount, cargoSourceNumber, offerId
        )
        // A null result is passed through, because the cast target and the return type are both
        // nullable.
        return lanvozoExcute(mDataCall) as InnerDriverInfo?
    }

    /**取消订单*/
    fun cancelOrder(cargoSourceNumber: String): Any? {
        val mGs = NetManager.getService(ApiService::class.java)
        val mBaseEntityCall: Call<GsBaseEntity<Any>> = mGs.cancelOrder(cargoSourceNumber)
        // The result is returned without a cast, so its type is whatever lanvozoExcute yields for
        // a GsBaseEntity<Any> call.
        return lanvozoExcute(mBaseEntityCall)
    }

    /**
     * The caller picks the upload target, because url is passed to the service unchanged together
     * with the multipart file part.
     */
    @Throws(Exception::class)
    fun upload(url: String, file: MultipartBody.Part): List<AuthUploadEntity>? {
        val mGs = NetManager.getService(ApiService::class.java)
        val mBaseEntityCall = mGs.upload(url, file)
        return lanvozoExcute(mBaseEntityCall) as List<AuthUploadEntity>?
    }

    /**获取出发确认信息*/
    fun departureConfirmInfo(orderNumber: String): DepartureEntity? {
        val mBaseEntityCall = NetManager.getService(ApiService::class.java)
            .departureConfirmInfo(orderNumber) as Call<GsBaseEntity<DepartureEntity?>>
        return lanvozoExcute(mBaseEntityCall) as DepartureEntity?
    }

    fun departureConfirmSubmit(
        orderNumber: String,
        departureTime: String?,
        pics: List<Map<String, String>>,
        latitude: Double?,
        longitude: Double?,
        address: String?
    ): Any? {
        // LinkedHashMap keeps insertion order, so the JSON keys come out as orderNumber, imgList,
        // lng, lat, address and, when present, departureTime last.
        val mParams: MutableMap<String, Any?> = LinkedHashMap()
        mParams["orderNumber"] = orderNumber
        mParams["imgList"] = pics
        mParams["lng"] = longitude
        mParams["lat"] = latitude
        mParams["address"] = address
        // departureTime is put in the map only when it is given; otherwise the body has no such
        // key.
        if (departureTime != null) {
            mParams["departureTime"] = departureTime
        }
        val mGson = Gson()
        /**创建body*/
        val mRequestBody =
            mGson.toJson(mParams).toRequestBody(
                "application/json".toMediaType()
            )
        val mBaseEntityCall = NetManager.getService(ApiService::class.java)
            .departureConfirmSubmit(mRequestBody) as Call<GsBaseEntity<Any?>>
        return lanvozoExcute(mBaseEntityCall)
    }

    /**获取到达确认信息*/
    fun arrivalsConfirmInfo(
        orderNumber: String,
        lng: Double,
        lat: Double,
        currentAddress: String
    ): ArrivalsEntity {
        val mGs = NetManager.getService(ApiService::class.java)
        val mBaseEntityCall =
            mGs.arrivalsConfirmInfo(orderNumber, lng, lat, currentAddress) as Call<GsBaseEntity<ArrivalsEntity>>
        // The cast is to non-null ArrivalsEntity, so a null result throws here instead of reaching
        // the caller.
        return lanvozoExcute(mBaseEntityCall) as ArrivalsEntity
    }


    /**
     * The caller builds the whole body, unlike departureConfirmSubmit, which assembles its JSON
     * from separate arguments.
     */
    fun arrivalsConfirmSubmit(requestBody: RequestBody): Any? {
        val mBaseEntityCall = NetManager.getService(ApiService::class.java)
            .arrivalsConfirmSubmit(requestBody) as Call<GsBaseEntity<Any?>>
        return lanvozoExcute(mBaseEntityCall)
    }

    /** 分享的详情 */
    fun share(orderNumber: String): ShareEntity =
        lanvozoExcute(NetManager.getService(ApiService::class.java).share(orderNumber))
}
