/*
 * Wraps the address and city endpoints of the `Api` service for the shipper pages. Every call goes
 * through `apiCall` on the service from `NetManager`. The sender, receiver and nationwide address
 * lists are also kept in `cache`, grouped by the three keys in the companion object. Each of those
 * lookups builds a key from its arguments, returns a stored non-empty list at once, and otherwise
 * fetches and stores the result. Lookups and stores go through `getDataFromeCache` and
 * `putDataIntoCache`.
 */
package com.lanvozo.shipper.page.trivial.repository

import com.lanvozo.shipper.base.vm.JBaseDepository
import com.lanvozo.shipper.bean.zero.AddrValidateResult
import com.lanvozo.shipper.bean.zero.LanvoZoAddress
import com.lanvozo.shipper.bean.zero.OCResult
import com.lanvozo.shipper.bean.zero.PopularCity
import com.lanvozo.shipper.bean.zero.SmartAddr
import com.lanvozo.shipper.bean.zero.SpeechConfig
import com.lanvozo.shipper.net.Api
import com.weldevo.base.net.NetManager
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File

/**
 * Extends `JBaseDepository`, whose `apiCall` and `cache` every method here relies on; none of the
 * methods keeps state of its own besides `cache`.
 */
class ContactAddressRepository : JBaseDepository() {

    /**
     * 本地缓存的分组键
     */
    companion object {
        /**
         * Each group key names one map inside `cache`, so keys built by different lookups can
         * never collide even if their strings match.
         */
        private const val FENG_FROM_ADDRESS = "lanvozo_from_address"
        private const val FENG_TO_ADDRESS = "lanvozo_to_address"
        private const val GLOBAL_ADDRESS = "global_address"
    }

    /**
     * Passes the caller's map through unchanged and returns the Boolean the service gives back.
     */
    suspend fun requestCheckDelivery(params: Map<String, Any>): Boolean {
        return apiCall {
            NetManager.instance.getService(Api::class.java).requestCheckDelivery(params)
        }
    }

    /**
     * 获取发货方地址
     */
    suspend fun requestLanvozoFromAddress(
        fromCityProvinceCode: String = "",
        fromCityCityCode: String = "",
        fromCityAreaCode: String = "",
        lineType: Int = -1,
        targetCusCode: String = "",
        specialLineType: Int = -1
    ): List<LanvoZoAddress> {
        // The key uses only the most specific code given plus lineType, e.g. province "11", city
        // "1101", area "" and lineType 1 give "11_1101_1". A specialLineType other than -1 adds a
        // suffix, so price-only results never mix with the full list.
        var cacheKey = if (fromCityAreaCode.isNotEmpty())
            "${fromCityProvinceCode}_${fromCityCityCode}_${fromCityAreaCode}_${lineType}"
        else if (fromCityCityCode.isNotEmpty()) "${fromCityProvinceCode}_${fromCityCityCode}_${lineType}"
        else if (fromCityProvinceCode.isNotEmpty()) "${fromCityProvinceCode}_${lineType}"
        else "province"
        // A customer code narrows the list, so it becomes part of the key; "11_1" with code "C1"
        // becomes "11_1_C1".
        if (targetCusCode.isNotEmpty())
            cacheKey = "${cacheKey}_${targetCusCode}"
        if (specialLineType != -1)
            cacheKey = "${cacheKey}_onlyShowPrice"
        val dataList = getDataFromeCache<LanvoZoAddress>(FENG_FROM_ADDRESS, cacheKey)
        // An empty list counts as a miss, so a lookup that returns nothing is requested from the
        // server again on every call.
        if (dataList.isNotEmpty()) return dataList
        val params = mutableMapOf<String, Any>().apply {
            put("fromCityProvinceCode", fromCityProvinceCode)
            put("fromCityCityCode", fromCityCityCode)
            put("fromCityAreaCode", fromCityAreaCode)
            // lineType -1 means "not given" and is left out of the request.
            if (lineType != -1) put("lineType", lineType)
            if (targetCusCode.isNotEmpty()) {
                put("targetCusCode", targetCusCode)
                // A target customer code forces lineType to 2, replacing any value put just above.
                put("lineType", 2)
            }
            if (specialLineType != -1) put("onlyShowPrice", 2)
        }
        val list = apiCall {
            NetManager.instance.getService(Api::class.java)
                .requestLanvozoFromAddress(params)
        }
        // A copy of the fetched list is stored, so the stored list is a separate list from the one
        // returned here.
        putDataIntoCache(FENG_FROM_ADDRESS, cacheKey, list.toMutableList())
        return list
    }

    /**
     * 获取收货方地址
     */
    suspend fun requestLanvozoToAddress(
        cityCode: String = "",
        pickUpCode: String = "",
        fromProvince: String = "",
        fromCity: String = "",
        fromArea: String = "",
        fromStreet: String = "",
        lineType: Int = 3,
        deliveryType: Int,
        targetCusCode: String = "",
        type: Int = 1,
        specialLineType: Int = -1
    ): List<LanvoZoAddress> {
        // cityCode, pickUpCode, the origin fields, lineType and deliveryType form the key; with no
        // cityCode the key starts with "city" instead. type is added with a customer code, and a
        // specialLineType other than -1 adds a suffix, since both change the request.
        var cacheKey =
            if (cityCode.isNotEmpty()) "${cityCode}_${pickUpCode}_${fromProvince}_${fromCity}_${fromArea}_${fromStreet}_${lineType}_${deliveryType}" else "city_${pickUpCode}_${fromProvince}_${fromCity}_${fromArea}_${fromStreet}_${lineType}_${deliveryType}"
        if (targetCusCode.isNotEmpty())
            cacheKey = "${cacheKey}_${targetCusCode}_${type}"
        if (specialLineType != -1)
            cacheKey = "${cacheKey}_assign"
        val dataList = getDataFromeCache<LanvoZoAddress>(FENG_TO_ADDRESS, cacheKey)
        if (dataList.isNotEmpty()) return dataList
        val params = mutableMapOf<String, Any>().apply {
            // As with the sender lookup, -1 leaves lineType out of the request while still
            // appearing in the cache key.
            if (lineType != -1) put("lineType", lineType)
            if (lineType == 1 || lineType == 2) {
                put("pickUpCode", pickUpCode)
                put("fromProvince", fromProvince)
                put("fromCity", fromCity)
                put("fromArea", fromArea)
                put("fromStreet", fromStreet)
            } else {
                put("pickUpCode", pickUpCode)
                put("fromProvince", fromProvince)
                put("fromCity", fromCity)
                put("fromArea", fromArea)
                put("fromStreet", fromStreet)
            }
            if (cityCode.isNotEmpty()) put("cityCode", cityCode)
            // With a customer code the delivery choice is sent as deliveryMethod together with
            // type; without one it is sent as deliveryType, so the two endpoints receive different
            // field names.
            if (targetCusCode.isNotEmpty()) {
                put("targetCusCode", targetCusCode)
                put("type", type)
                put("deliveryMethod", deliveryType)
            } else {
                put("deliveryType", deliveryType)
            }
        }
        val list = apiCall {
            // The assign endpoint is used when a customer code is given or specialLineType is not
            // -1; for example, no code and -1 hit requestLanvozoToAddress, while code "C1" hits
            // requestLanvozoAssignToAddress.
            if (targetCusCode.isNotEmpty() || specialLineType != -1) NetManager.instance.getService(
                Api::class.java
            ).requestLanvozoAssignToAddress(params)
            else NetManager.instance.getService(Api::class.java)
                .requestLanvozoToAddress(params)
        }
        putDataIntoCache(FENG_TO_ADDRESS, cacheKey, list.toMutableList())
        return list
    }

    /**
     * 获取全国地址
     */
    suspend fun requestGlobalAddress(id: String): List<LanvoZoAddress> {
        // An empty id still goes to the server as is, but is cached under "global_all"; id "5" is
        // cached under "global_5".
        val cacheKey = if (id.isNotEmpty()) "global_$id" else "global_all"
        val dataList = getDataFromeCache<LanvoZoAddress>(GLOBAL_ADDRESS, cacheKey)
        if (dataList.isNotEmpty()) return dataList
        val list = apiCall {
            NetManager.instance.getService(Api::class.java).requestGlobalAddress(id)
        }
        putDataIntoCache(GLOBAL_ADDRESS, cacheKey, list.toMutableList())
        return list
    }

    /**
     *  获取热门城市（出发地）
     */
    suspend fun requestPopularCityFrom(): MutableList<PopularCity> {
        // Results are not cached, so each call reaches the server; the list is copied into a
        // mutable one for the caller.
        return apiCall {
            NetManager.instance.getService(Api::class.java).requestPopularCityFrom()
        }.toMutableList()
    }

    /**
     *  获取语音识别配置
     */
    suspend fun requestSpeechConfig(): SpeechConfig {
        return apiCall {
            NetManager.instance.getService(Api::class.java).requestSpeechConfig()
        }
    }

    /**
     *  获取热门城市（目的地）
     */
    suspend fun requestPopularCityTo(params: Map<String, Any>): MutableList<PopularCity> {
        return apiCall {
            NetManager.instance.getService(Api::class.java).requestPopularCityTo(params)
        }.toMutableList()
    }

    /**
     *  模糊搜索城市
     */
    suspend fun requestSearchCityTo(params: Map<String, Any>): MutableList<PopularCity> {
        return apiCall {
            NetManager.instance.getService(Api::class.java).requestSearchCityTo(params)
        }.toMutableList()
    }

    /**
     *  转换智能地址
     */
    suspend fun requestConvertAddr(params: Map<String, Any>): SmartAddr {
        // Sends the caller's parameters as given and returns the converted address without caching
        // it.
        return apiCall {
            NetManager.instance.getService(Api::class.java).requestConvertAddr(params)
        }
    }

    /**
     *  通过城市编号获取城市信息
     */
    suspend fun requestAddressDetail(params: Map<String, Any>): PopularCity {
        return apiCall {
            NetManager.instance.getService(Api::class.java).requestAddressDetail(params)
        }
    }

    /**
     *  校验零担地址是否已经存在
     */
    suspend fun requestValidateZeroAddress(params: Map<String, Any>): AddrValidateResult {
        // Returns the server's validation result object; only the assign variant below returns a
        // plain Boolean.
        return apiCall {
            NetManager.instance.getService(Api::class.java)
                .requestValidateZeroAddress(params)
        }
    }

    /**
     *  校验专线/快递地址是否已经存在
     */
    suspend fun requestValidateAssignAddress(params: Map<String, Any>): Boolean {
        return apiCall {
            NetManager.instance.getService(Api::class.java)
                .requestValidateAssignAddress(params)
        }
    }

    /**
     *  新增零担城市
     */
    suspend fun requestAddZeroAddress(params: Map<String, Any>): Any {
        return apiCall {
            NetManager.instance.getService(Api::class.java)
                .requestAddZeroAddress(params)
        }
    }

    /**
     *  上传图片进行OC识别
     */
    suspend fun requestOCResult(fileUrl: String): OCResult {
        // The path must point to a readable file when the body is written; the part is sent under
        // the form name "file" with the file's own name and media type "image".
        val file = File(fileUrl)
        val requestFile: RequestBody = file.asRequestBody("image".toMediaTypeOrNull())
        val body = MultipartBody.Part.createFormData("file", file.name, requestFile)
        val params: MutableMap<String, RequestBody> = mutableMapOf()
        // A fixed dirCode text field goes along with the image in the same multipart request.
        params["dirCode"] = "1034".toRequestBody("text/plain".toMediaTypeOrNull())
        return apiCall {
            NetManager.instance.getService(Api::class.java)
                .requestOCResult(params, body)
        }
    }

    /**
     * 获取本地缓存
     */
    private fun <T> getDataFromeCache(
        parentKey: String,
        key: String
    ): MutableList<T> {
        // The cast is unchecked, so T must match what `putDataIntoCache` stored under the same
        // group. A missing group or key yields a new empty list. A hit returns the stored list
        // itself, so a caller changing it changes the cache.
        val map = (cache[parentKey] as LinkedHashMap<String, MutableList<T>>?) ?: mutableMapOf()
        return map[key] ?: mutableListOf()
    }

    /**
     * 缓存本地
     * 默认限制15个
     */
    private fun <T> putDataIntoCache(
        parentKey: String,
        key: String,
        cacheData: MutableList<T>
    ) {
        // The group map is created on first store and registered in `cache`, so later reads find
        // the same instance.
        val map = if (cache[parentKey] == null) {
            val newMap = LinkedHashMap<String, MutableList<T>>()
            cache.put(parentKey, newMap)
            newMap
        } else {
            cache[parentKey] as LinkedHashMap<String, MutableList<T>>
        }
        // A `LinkedHashMap` keeps insertion order, so the first entry is the one stored earliest.
        // At 15 entries it is removed before the new one goes in, which keeps each group at no
        // more than 15 keys.
        if (map.size >= 15) {
            val set = map.entries
            /**
             * 缓存已满时删除最早加入的一个
             */
            map.remove(set.first().key)
        }
        // An existing key is replaced in place and keeps its place in the insertion order.
        map[key] = cacheData
    }

    //添加或修改自定义地址
    suspend fun addOrUpdateCustomAddress(map: MutableMap<String, Any>): Any {
        // The same map serves both adding and updating; the caller's entries are sent as given.
        return apiCall {
            NetManager.instance.getService(Api::class.java).addOrUpdateCustomAddress(map)
        }
    }

    suspend fun delect(id:String): Any {
        return apiCall {
            // The id is wrapped in a one-entry map under "id" before being sent.
            NetManager.instance.getService(Api::class.java).delect(mapOf("id" to id))
        }
    }

}
