/*
 * Fetches shipping address data from the backend through NetManager's ApiService and returns each
 * response as unwrapped by lanvozoExcute. The three address-list lookups build a string key from
 * their arguments, look it up in the inherited cache, and call the service only on a miss, storing
 * the result afterwards. Each lookup owns one parent entry in cache, which holds a LinkedHashMap
 * of at most 15 results. An empty list counts as a miss, so an empty answer is fetched again on
 * every call. The other methods are uncached pass-through requests, including a multipart image
 * upload.
 */
package com.lanvozo.shipper.activity.trivial.repository

import com.lanvozo.shipper.base.gs.JBaseDepository
import com.lanvozo.shipper.common.ApiService
import com.lanvozo.shipper.entity.zero.AddrValidateResult
import com.lanvozo.shipper.entity.zero.LanvoZoAddress
import com.lanvozo.shipper.entity.zero.OCResult
import com.lanvozo.shipper.entity.zero.PopularCity
import com.lanvozo.shipper.entity.zero.SmartAddr
import com.lanvozo.shipper.entity.zero.SpeechConfig
import com.lanvozo.shipper.http.NetManager
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File

class ContactAddressRepository : JBaseDepository() {

    /**
     * Parent keys that give each lookup its own bounded map in cache; they must stay distinct, or
     * the lookups would share and evict each other's entries.
     */
    companion object {
        private const val FENG_FROM_ADDRESS = "lanvozo_from_address"
        private const val FENG_TO_ADDRESS = "lanvozo_to_address"
        private const val GLOBAL_ADDRESS = "global_address"
    }

    //凤羽
    //获取已开通城市列表（始发）
    fun requestLanvozoFromAddress(
        fromCityProvinceCode: String = "",
        fromCityCityCode: String = "",
        fromCityAreaCode: String = "",
        lineType: Int = -1
    ): List<LanvoZoAddress> {
        val key = when {
            // Each non-empty level adds a segment, and lineType is part of the key, so the same
            // province with a different lineType is cached separately, e.g. "44_4403_3". With no
            // codes at all the key is "province" followed by lineType.
            fromCityAreaCode.isNotEmpty() -> fromCityProvinceCode + "_" + fromCityCityCode + "_" + fromCityAreaCode + "_" + lineType
            fromCityCityCode.isNotEmpty() -> fromCityProvinceCode + "_" + fromCityCityCode + "_" + lineType
            fromCityProvinceCode.isNotEmpty() -> fromCityProvinceCode + "_" + lineType
            else -> "province_" + lineType
        }
        var request = getDataFromeCache<LanvoZoAddress>(FENG_FROM_ADDRESS, key)
        if (request.isEmpty()) {
            // The three codes are always sent, even when they are empty.
            val map = mutableMapOf<String, Any>()
            map["fromCityProvinceCode"] = fromCityProvinceCode
            map["fromCityCityCode"] = fromCityCityCode
            map["fromCityAreaCode"] = fromCityAreaCode
            // -1 means no line type: the parameter is left out of the request but still appears in
            // the key, so the default call uses the key "province_-1".
            if (lineType != -1) {
                map["lineType"] = lineType
            }
            request = (NetManager.getService(ApiService::class.java).requestLanvozoFromAddress(map)).lanvozoExcute()
            putDataIntoCache(FENG_FROM_ADDRESS, key, request)
        }
        return request
    }

    //获取已开通城市列表（终点）
    fun requestLanvozoToAddress(
        cityCode: String = "",
        pickUpCode: String = "",
        fromProvince: String = "",
        fromCity: String = "",
        fromArea: String = "",
        fromStreet: String = "",
        lineType: Int = 3
    ): List<LanvoZoAddress> {
        // Every field is part of the key, even when lineType keeps it out of the request. With an
        // empty cityCode, only pickUpCode "P1" set and lineType 1, the key is "city_P1_____1".
        val key = when {
            // lineType is the last segment of this key, so calls that differ only in lineType are
            // cached separately.
            cityCode.isNotEmpty() -> cityCode + "_" + pickUpCode + "_" + fromProvince + "_" + fromCity + "_" + fromArea + "_" + fromStreet + "_" + lineType
            else -> "city_" + pickUpCode + "_" + fromProvince + "_" + fromCity + "_" + fromArea + "_" + fromStreet + "_" + lineType
        }
        var request = getDataFromeCache<LanvoZoAddress>(FENG_TO_ADDRESS, key)
        if (request.isEmpty()) {
            val map = mutableMapOf<String, Any>()
            if (lineType != -1) {
                map["lineType"] = lineType
            }
            // lineType 1 sends only the pickup code and 2 sends only the origin address parts. Any
            // other value, including the default 3 and -1, sends both.
            if (lineType == 1) {
                map["pickUpCode"] = pickUpCode
            } else if (lineType == 2) {
                map["fromProvince"] = fromProvince
                map["fromCity"] = fromCity
                map["fromArea"] = fromArea
                map["fromStreet"] = fromStreet
            } else {
                map["pickUpCode"] = pickUpCode
                map["fromProvince"] = fromProvince
                map["fromCity"] = fromCity
                map["fromArea"] = fromArea
                map["fromStreet"] = fromStreet
            }
            // cityCode is omitted from the request when it is empty.
            if (cityCode.isNotEmpty()) {
                map["cityCode"] = cityCode
            }
            request = (NetManager.getService(ApiService::class.java).requestLanvozoToAddress(map)).lanvozoExcute()
            putDataIntoCache(FENG_TO_ADDRESS, key, request)
        }
        return request
    }

    //获取全局地址列表
    fun requestGlobalAddress(id: String): List<LanvoZoAddress> {
        // An empty id is still passed to the service unchanged; only the cache key becomes
        // "global_all".
        val key = if (id.isNotEmpty()) {
            "global_$id"
        } else {
            "global_all"
        }
        var request = getDataFromeCache<LanvoZoAddress>(GLOBAL_ADDRESS, key)
        if (request.isEmpty()) {
            request = (NetManager.getService(ApiService::class.java).requestGlobalAddress(id)).lanvozoExcute()
            putDataIntoCache(GLOBAL_ADDRESS, key, request)
        }
        return request
    }

    //获取热点城市列表
    fun requestPopularCityFrom(): List<PopularCity> {
        // This and the following lookups are not cached, so every call goes to the service.
        return (NetManager.getService(ApiService::class.java).requestPopularCityFrom()).lanvozoExcute()
    }

    fun requestSpeechConfig(): SpeechConfig {
        return (NetManager.getService(ApiService::class.java).requestSpeechConfig()).lanvozoExcute()
    }

    //获取热点城市列表
    fun requestPopularCityTo(params: Map<String, Any>): List<PopularCity> {
        return (NetManager.getService(ApiService::class.java).requestPopularCityTo(params)).lanvozoExcute()
    }
    //根据首字母查询城市、小区列表
    fun requestSearchCityTo(params: Map<String, Any>): List<PopularCity> {
        return (NetManager.getService(ApiService::class.java).requestSearchCityTo(params)).lanvozoExcute()
    }

    /**
     * 地址转换接口
     */
    fun requestConvertAddr(params: Map<String, Any>): SmartAddr {
        return (NetManager.getService(ApiService::class.java).requestConvertAddr(params)).lanvozoExcute()
    }

    /**
     * 0公斤地址详情接口
     */
    fun requestAddressDetail(params: Map<String, Any>): PopularCity {
        return (NetManager.getService(ApiService::class.java).requestAddressDetail(params)).lanvozoExcute()
    }

    /**
     * 0公斤地址验证
     */
    fun requestValidateZeroAddress(params: Map<String, Any>): AddrValidateResult {
        return (NetManager.getService(ApiService::class.java).requestValidateZeroAddress(params)).lanvozoExcute()
    }

    /**
     * 0公斤历史地址
     */
    fun requestAddZeroAddress(params: Map<String, Any>): Any {
        return (NetManager.getService(ApiService::class.java).requestAddZeroAddress(params)).lanvozoExcute()
    }

    /**
     * Uploads the image at the given path as the multipart part "file" under its own file name,
     * together with a fixed plain-text dirCode field, and returns the parsed result.
     */
    fun requestOCResult(fileUrl: String): OCResult {
        val file = File(fileUrl)
        // The file is read only when the request body is written, so a missing path fails during
        // the service call, not here.
        val reqFile = file.asRequestBody("image".toMediaTypeOrNull())
        val body = MultipartBody.Part.createFormData("file", file.name, reqFile)
        val params = mutableMapOf<String, RequestBody>()
        val dirCodeBody = "1034".toRequestBody("text/plain".toMediaTypeOrNull())
        params["dirCode"] = dirCodeBody
        return (NetManager.getService(ApiService::class.java)
                .requestOCResult(params, body)).lanvozoExcute()
    }

    /**
     * Returns an empty list when either the parent map or the key is absent. The casts are
     * unchecked, so T must match the element type stored under parentKey.
     */
    private fun <T> getDataFromeCache(parentKey: String, key: String): List<T> =
        ((cache[parentKey] as LinkedHashMap<String, List<T>>?)
            ?: LinkedHashMap<String, List<T>>()).get(key) ?: mutableListOf()

    /**
     * On first use this creates the parent map and registers it in cache under parentKey.
     */
    private fun <T> putDataIntoCache(parentKey: String, key: String, cacheData: List<T>) =
        (cache[parentKey] as LinkedHashMap<String, List<T>>?
            ?: LinkedHashMap<String, List<T>>().also {
                cache.put(parentKey, it)
            }).apply {
            // Default LinkedHashMap order is insertion order, so the oldest key is dropped before
            // the put; with 15 entries, a 16th distinct key evicts the first one stored.
            if (size >= 15) {
                remove(entries.first().key)
            }
            put(key, cacheData)
        }
}
