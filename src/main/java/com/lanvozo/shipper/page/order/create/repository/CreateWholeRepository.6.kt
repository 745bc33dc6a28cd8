package com.lanvozo.shipper.page.order.create.repository

import com.lanvozo.shipper.base.vm.JBaseDepository
import com.lanvozo.shipper.bean.ApiException
import com.lanvozo.shipper.bean.CalculateBean
import com.lanvozo.shipper.bean.PreDistanceBean
import com.lanvozo.shipper.bean.RecommendCarInfo
import com.lanvozo.shipper.bean.zero.PopularCity
import com.lanvozo.shipper.net.Api
import com.google.gson.Gson
import com.weldevo.base.net.NetManager
import java.io.IOException
import java.util.concurrent.TimeoutException
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

// Suspend requests for address detail, premium calculation, pre-order and recommended car info.
// Result codes and error mapping are handled by apiCall.
class CreateWholeRepository : JBaseDepository() {

    suspend fun requestAddressDetail(params: Map<String, Any>): PopularCity {
        return apiCall {
            NetManager.getInstance().getService(Api::class.java)
                .requestAddressDetail(params)
        }
    }

    suspend fun calculatePremium(
        claimWorth: Double,
        paymentMethod: Int,
        addressList: List<Map<String, Any>>,
        claimWorthUnit: Int? = null,
        businessType: Int? = null,
        policyType: Int?,
        totalMoney: String?,
        payerType: Int?
    ): CalculateBean {
        // The map is typed Any, so it cannot hold nulls. Each optional argument is added only when
        // non-null, and a null one leaves its key out of the JSON entirely.
        val map = hashMapOf<String, Any>(
            "claimWorth" to claimWorth,
            "paymentMethod" to paymentMethod,
            "addressList" to addressList
        )
        claimWorthUnit?.let { map["claimWorthUnit"] = it }
        businessType?.let {
            map["businessType"] = it
        }
        policyType?.let {
            map["policyType"] = it
        }
        totalMoney?.let {
            map["totalMoney"] = it
        }
        payerType?.let { map["payerType"] = it }

        val gson = Gson()
        val json = gson.toJson(map)
        // The map is sent as a JSON request body rather than as form or query fields, so the
        // nested addressList keeps its structure.
        val body = json.toRequestBody("application/json".toMediaType())
        return apiCall {
            NetManager.getInstance().getService(Api::class.java)
                .calculatePremium(body)
        }
    }

    suspend fun preOrder(
        originAddress: String?,
        destinationAddress: String?,
        originCity: String?,
        destinationCity: String?
    ): PreDistanceBean {
        return apiCall {
            // Null arguments are passed into the map as they are, not filtered out.
            NetManager.getInstance().getService(Api::class.java)
                .preOrder(
                    mapOf(
                        Pair("originAddress", originAddress),
                        Pair("destinationAddress", destinationAddress),
                        Pair("originCity", originCity),
                        Pair("destinationCity", destinationCity)
                    )
                )
        }
    }

    /**
     * Kotlin has no checked exceptions. This annotation only makes Java callers handle these
     * types.
     */
    @Throws(ApiException::class, IOException::class, TimeoutException::class)
    suspend fun getRecommendCarInfo(weight: String?): RecommendCarInfo {
        return apiCall {
            // A null weight is passed through unchanged.
            NetManager.getInstance().getService(Api::class.java)
                .getRecommendCarInfo(mutableMapOf("weight" to weight))
        }
    }
}
