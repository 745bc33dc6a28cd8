/*
 * Sends marketing and advertisement requests through the network layer and returns each reply.
 * Three methods put their codes into a small JSON object and send it as the request body. The
 * other two pass a platform code or a parameter map straight to the service. Each call runs inside
 * apiCall from JBaseDepository, and its result is the method's return value. The methods share no
 * state, so a coroutine can call them in any order.
 */
package com.lanvozo.shipper.page.market_ad

import com.blankj.utilcode.util.GsonUtils
import com.lanvozo.shipper.base.vm.JBaseDepository
import com.lanvozo.shipper.bean.AdvertisementModel
import com.lanvozo.shipper.bean.MarketingEntity
import com.lanvozo.shipper.net.Api
import com.weldevo.base.net.NetManager
import java.util.LinkedHashMap
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

class MarketingRepository: JBaseDepository() {

    /**
     * 展示标记
     */
    suspend fun requestSubmitReplenishInfo(code: String): String {
        return apiCall {
            // LinkedHashMap keeps insertion order, so Gson writes the keys in the order they are
            // put, e.g. code "A1" gives {"adCode":"A1"}.
            val codeMap: MutableMap<String, String> = LinkedHashMap()
            codeMap["adCode"] = code
            val mediaType: MediaType? = "application/json".toMediaTypeOrNull()
            val body: RequestBody = RequestBody.create(mediaType, GsonUtils.toJson(codeMap))
            NetManager.getInstance().getService(Api::class.java).requestShowMark(body)
        }
    }

    /**
     * 行为标记
     */
    suspend fun requestBehaviorMark(adCode: String, showCode: String, behaviorCode: String): String {
        return apiCall {
            // The keys serialize as behaviorCode, showCode, adCode, e.g.
            // {"behaviorCode":"B","showCode":"S","adCode":"A"}.
            val codeMap: MutableMap<String, String> = LinkedHashMap()
            codeMap["behaviorCode"] = behaviorCode
            codeMap["showCode"] = showCode
            codeMap["adCode"] = adCode
            val mediaType: MediaType? = "application/json".toMediaTypeOrNull()
            val body: RequestBody = RequestBody.create(mediaType, GsonUtils.toJson(codeMap))
            NetManager.getInstance().getService(Api::class.java).requestBehaviorMark(body)
        }
    }

    /**
     * 获取广告商品列表
     */
    suspend fun requestMarketingAdShow(platformCode: String): List<MarketingEntity> {
        return apiCall {
            // No JSON body is built here; platformCode goes to the service as is.
            NetManager.getInstance().getService(Api::class.java).requestMarketingAdShow(platformCode)
        }
    }

    /**
     * 请求广告信息
     */
    suspend fun advertisementRequest(params: Map<String, Any>): AdvertisementModel {
        return apiCall {
            // The caller's map is forwarded unchanged, so the caller must build every key and
            // value.
            NetManager.getInstance().getService(Api::class.java).advertisementRequest(params)
        }
    }

    /**
     * 通用点击上报
     */
    suspend fun requestCurrencyClick(code: String): String {
        return apiCall {
            // This body has the single key "code", unlike the "adCode" key used for show marks.
            val codeMap: MutableMap<String, String> = LinkedHashMap()
            codeMap["code"] = code
            val mediaType: MediaType? = "application/json".toMediaTypeOrNull()
            val body: RequestBody = RequestBody.create(mediaType, GsonUtils.toJson(codeMap))
            NetManager.getInstance().getService(Api::class.java).requestCurrencyClick(body)
        }
    }
}
