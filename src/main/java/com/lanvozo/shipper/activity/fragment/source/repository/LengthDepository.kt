/*
 * Wraps ApiService calls for releasing a cargo source and its supporting lookups, and runs each
 * call through lanvozoExcute to return its result. Request objects and maps that become a body are
 * serialized with Gson into an application/json RequestBody. checkServiceMoney and checkTime pass
 * their arguments to the service as they are. Only depositAmount keeps a value in the shared
 * cache, so after the first successful fetch it is returned without a network call.
 */
package com.lanvozo.shipper.activity.fragment.source.repository

import com.lanvozo.shipper.base.gs.JBaseDepository
import com.lanvozo.shipper.common.ApiService
import com.lanvozo.shipper.entity.AddressBean
import com.lanvozo.shipper.entity.CalculateBean
import com.lanvozo.shipper.entity.CarTypeBean
import com.lanvozo.shipper.entity.CargoSourceReleaseRequest
import com.lanvozo.shipper.entity.CompanyPaymentTypeBean
import com.lanvozo.shipper.entity.OrderTakeBean
import com.lanvozo.shipper.entity.RecommendCarInfo
import com.lanvozo.shipper.entity.ServiceMoneyBean
import com.lanvozo.shipper.entity.order.InputThingEntity
import com.lanvozo.shipper.http.NetManager
import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

class LengthDepository : JBaseDepository() {
    //获取车型
    fun getCarType(): CarTypeBean {
        return lanvozoExcute(
            NetManager.getService(ApiService::class.java).getCarType()
        )
    }
    //货源发布
    fun cargoSourceRelease(mCargoSourceReleaseRequest: CargoSourceReleaseRequest): String {
        // Gson serializes the whole request object into the JSON body.
        return lanvozoExcute(
            NetManager.getService(ApiService::class.java)
                .cargoSourceRelease(
                    Gson().toJson(mCargoSourceReleaseRequest)
                        .toRequestBody("application/json".toMediaType())
                )
        )
    }

    fun getThingList(): MutableList<InputThingEntity> {
        val service = NetManager.getService(
            ApiService::class.java
        )
            .getThingList()
        return lanvozoExcute(service)
    }
    //服务费计算
    fun getServiceMoney(map:   Map<String,Any>): ServiceMoneyBean {
        val any = NetManager.getService(ApiService::class.java)
            .getServiceMoney(
                Gson().toJson(map)
                    .toRequestBody("application/json".toMediaType())
            )
        return lanvozoExcute(any)
    }

    /**
     * Unlike getServiceMoney, this method passes the map to the service as a parameter instead of
     * a serialized JSON body.
     */
    fun checkServiceMoney(param: Map<String, Any>) = lanvozoExcute(
        NetManager.getService(ApiService::class.java)
            .checkServiceMoney(param)
    )

    // 检查发货时间
    fun checkTime(
        departureTime: String, arrivalTime: String, startAddress: String, endAddress: String
    ) = lanvozoExcute(
        NetManager.getService(ApiService::class.java).checkTime(
            departureTime, arrivalTime, startAddress, endAddress
        )
    )

    fun companyPaymentType(): CompanyPaymentTypeBean = lanvozoExcute(
        NetManager.getService(ApiService::class.java).companyPaymentType()
    )

    /**
     * On a cache hit the stored value is cast to Double. On a miss the fetched amount is stored
     * before it is returned, so a second call reads it from the cache. No expiry is applied here.
     */
    fun depositAmount(): Double =
        (cache.get("LengthDepository_depositAmount")?.let {
            it as Double
        } ?: lanvozoExcute(
            NetManager.getService(ApiService::class.java).depositAmount()
        ).apply {
            cache.put("LengthDepository_depositAmount", this)
        })!!

    //计算保费
    fun calculatePremium(claimWorth: Double, paymentMethod: Int, addressList: List<AddressBean>): CalculateBean {
        // Gson writes addressList as a JSON array of AddressBean objects in the body, next to the
        // two numbers.
        val map = mapOf<String,Any>(
            "claimWorth" to claimWorth,
            "paymentMethod" to paymentMethod,
            "addressList" to addressList,
        )
        return lanvozoExcute(
            NetManager.getService(ApiService::class.java).calculatePremium(
                Gson().toJson(map)
                    .toRequestBody("application/json".toMediaType())
            )
        )
    }
    /**
     * 线下推荐车辆
     */
    fun recommendCarInfo(weight: Double): RecommendCarInfo =
        lanvozoExcute(
            NetManager.getService(
                ApiService::class.java
            )
                .getRecommendCarInfo(weight)
        )
    /**
     * 接单
     */
    fun getTake(): OrderTakeBean =lanvozoExcute(
            NetManager.getService(
                ApiService::class.java
            ).getTake())
}
