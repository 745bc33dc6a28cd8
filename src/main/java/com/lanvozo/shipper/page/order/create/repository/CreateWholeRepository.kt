/*
 * Wraps the order-creation backend endpoints (full-truck and bulk cargo sources, addresses,
 * districts, fees, coupons, premiums, agents) as suspend functions over the service that
 * NetManager returns for Api. Most methods hand a service call to apiCall from JBaseDepository.
 * The rest repeat the same steps inline: return returnResult on code "200", run apiCall2 on the
 * main thread for "450", and throw ApiException for any code other than "200". Inline failures are
 * mapped the same way each time: CancellationException passes through, IO and HTTP errors become
 * an IOException with a fixed user-facing message, TimeoutException is thrown fresh, ApiException
 * is kept, and anything else becomes a plain Exception. getDistrictById also keeps a bounded
 * per-id cache in the shared JBaseDepository.cache.
 */
package com.lanvozo.shipper.page.order.create.repository

import com.google.gson.Gson
import com.lanvozo.shipper.base.vm.JBaseDepository
import com.lanvozo.shipper.bean.AgentBlackStatus
import com.lanvozo.shipper.bean.ApiException
import com.lanvozo.shipper.bean.BidMoney
import com.lanvozo.shipper.bean.BulkConfigAndHistory
import com.lanvozo.shipper.bean.BulkSourceAgainBean
import com.lanvozo.shipper.bean.BulkSourceConfig
import com.lanvozo.shipper.bean.BulkSourceRequest
import com.lanvozo.shipper.bean.CalculateBean
import com.lanvozo.shipper.bean.CarTypeBean
import com.lanvozo.shipper.bean.CargoSourceAgainBean
import com.lanvozo.shipper.bean.CargoSourceReleaseRequest
import com.lanvozo.shipper.bean.CommonBaseEntity
import com.lanvozo.shipper.bean.CouponList
import com.lanvozo.shipper.bean.CustomizeField
import com.lanvozo.shipper.bean.DistrictBean
import com.lanvozo.shipper.bean.DistrictSearchBean
import com.lanvozo.shipper.bean.NameInfo
import com.lanvozo.shipper.bean.PreDistanceBean
import com.lanvozo.shipper.bean.QuickAgentInfo
import com.lanvozo.shipper.bean.RecommendCarInfo
import com.lanvozo.shipper.bean.ServiceMoneyBean
import com.lanvozo.shipper.bean.SetTakePermission
import com.lanvozo.shipper.bean.ShareEntity
import com.lanvozo.shipper.bean.SpecialCarInfo
import com.lanvozo.shipper.bean.SpecialPhoneInfo
import com.lanvozo.shipper.bean.SpecialPriceInfo
import com.lanvozo.shipper.bean.SubmitAddress
import com.lanvozo.shipper.bean.WholeAddress
import com.lanvozo.shipper.bean.zero.ItemDispatcherBean
import com.lanvozo.shipper.bean.zero.OCResult
import com.lanvozo.shipper.bean.zero.PopularCity
import com.lanvozo.shipper.bean.zero.SmartAddr
import com.lanvozo.shipper.bean.zero.SpeechConfig
import com.lanvozo.shipper.net.Api
import com.weldevo.base.net.NetManager
import java.io.File
import java.io.IOException
import java.util.concurrent.TimeoutException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.HttpException

/**
 * 整车
 */
class CreateWholeRepository: JBaseDepository() {

    /**
     * 删除关联地址
     */
    suspend fun deleteAddressBook(code: String): Any? {
        // The try is the function's value, so returnResult on "200" is returned directly, and
        // every other path leaves through an exception.
        return try {
            // A new service lookup runs on every call; nothing in this class holds the service
            // between calls.
            val result = NetManager.instance.getService(Api::class.java).deleteAddressBook(code)
            // A "450" code first runs apiCall2() on the main thread, then still falls through to
            // the ApiException below, so the caller always gets an exception for it.
            if (result.code == "450") withContext(Dispatchers.Main) { apiCall2() }
            if (result.code == "200") result.returnResult
            else throw ApiException(result.code, result.msg)
        }catch (e: Exception) {
            // Cancellation must escape untouched. Otherwise the final else would turn a cancelled
            // coroutine into an ordinary failure with the generic message.
            if (e is CancellationException) throw e
            // The only record of the original cause, since every branch below throws a new
            // exception except the ApiException branch.
            e.printStackTrace()
            // Retrofit's HttpException (non-2xx status) and socket or IO errors are merged into
            // one IOException, so callers cannot tell them apart by type or message.
            if(e is IOException || e is HttpException){
                throw IOException("网络异常，操作失败！可能当前信号太差导致！建议您更换网络或关闭APP重试！")
            }else if(e is TimeoutException){
                //超时异常
                throw TimeoutException("网络超时")
            }else if(e is ApiException) {
                // Business errors keep the server's code and msg, so callers can branch on the
                // code, including the "450" case after apiCall2 has run.
                throw e
            } else {
                // Catch-all for anything else, such as a parsing failure. The message matches the
                // IOException one, but the type is plain Exception.
                throw Exception("网络异常，操作失败！可能当前信号太差导致！建议您更换网络或关闭APP重试！")
            }
        }
    }

    /**
     * 整车车型
     */
    suspend fun getcarInfo(): CarTypeBean {
        // Same request, code check and exception mapping as deleteAddressBook. Only the endpoint
        // and the result type differ.
        return try {
            val result = NetManager.instance.getService(Api::class.java).getCarType()
            // For "450", apiCall2 finishes on Dispatchers.Main before execution returns here and
            // reaches the ApiException throw.
            if (result.code == "450") withContext(Dispatchers.Main) { apiCall2() }
            if (result.code == "200") result.returnResult
            else throw ApiException(result.code, result.msg)
        }catch (e: Exception) {
            if (e is CancellationException) throw e
            e.printStackTrace()
            if(e is IOException || e is HttpException){
                throw IOException("网络异常，操作失败！可能当前信号太差导致！建议您更换网络或关闭APP重试！")
            }else if(e is TimeoutException){
                //超时异常
                throw TimeoutException("网络超时")
            }else if(e is ApiException) {
                throw e
            } else {
                throw Exception("网络异常，操作失败！可能当前信号太差导致！建议您更换网络或关闭APP重试！")
            }
        }
    }

    /**
     * 货物名称
     */
    suspend fun getGoodsNameList(): List<NameInfo> {
        // No request arguments. The goods-name list comes straight from returnResult when the code
        // is "200".
        return try {
            val result = NetManager.instance.getService(Api::class.java).getGoodsNameList()
            if (result.code == "450") withContext(Dispatchers.Main) { apiCall2() }
            if (result.code == "200") result.returnResult
            else throw ApiException(result.code, result.msg)
        }catch (e: Exception) {
            if (e is CancellationException) throw e
            e.printStackTrace()
            if(e is IOException || e is HttpException){
                throw IOException("网络异常，操作失败！可能当前信号太差导致！建议您更换网络或关闭APP重试！")
            }else if(e is TimeoutException){
                //超时异常
                throw TimeoutException("网络超时")
            }else if(e is ApiException) {
                throw e
            } else {
                throw Exception("网络异常，操作失败！可能当前信号太差导致！建议您更换网络或关闭APP重试！")
            }
        }
    }

    /**
     * 散货货物类型（cargoType 为空时）或货物名称
     */
    suspend fun requestBulkGoodsNameList(cargoType: String = ""): List<String> {
        // The mapped try yields the whole BulkConfigAndHistory, but only data.config is read
        // below.
        val data: BulkConfigAndHistory = try {
            val reqMap = mutableMapOf<String, Any?>()
            // The key is sent even when cargoType is empty, with an empty-string value.
            reqMap["cargoType"] = cargoType
            // The cast only changes the static type. The map holds just the one non-null String
            // entry.
            val result = NetManager.instance.getService(Api::class.java).requestBulkGoodsNameList((reqMap as Map<String, Any>))
            if (result.code == "450") withContext(Dispatchers.Main) { apiCall2() }
            if (result.code == "200") result.returnResult
            else throw ApiException(result.code, result.msg)
        }catch (e: Exception) {
            if (e is CancellationException) throw e
            e.printStackTrace()
            if(e is IOException || e is HttpException){
                throw IOException("网络异常，操作失败！可能当前信号太差导致！建议您更换网络或关闭APP重试！")
            }else if(e is TimeoutException){
                //超时异常
                throw TimeoutException("网络超时")
            }else if(e is ApiException) {
                throw e
            } else {
                throw Exception("网络异常，操作失败！可能当前信号太差导致！建议您更换网络或关闭APP重试！")
            }
        }
        // An empty cargoType selects the list of types, and a non-empty one selects the names
        // under that type. Example: requestBulkGoodsNameList() returns config.cargoType, and
        // requestBulkGoodsNameList("x") returns config.cargoName. A null list becomes emptyList().
        return if (cargoType.isNullOrEmpty()){
            data.config.cargoType?: emptyList()
        } else {
            data.config.cargoName?: emptyList()
        }
    }

    //批量添加地址
    suspend fun addAddressList(addressList: MutableList<SubmitAddress>): Any {
        // The whole list goes under one key, batchAddList, so the service receives a map that
        // wraps the list, not the list itself.
        val params = mutableMapOf("batchAddList" to addressList)
        //apiCall 按返回码取结果，450 时切到主线程处理后抛出 ApiException，并统一转换网络异常
        return apiCall { NetManager.getInstance().getService(Api::class.java).addAddressBooks(params) }
    }

    /**
     * No arguments. The String result is whatever apiCall unwraps from this endpoint.
     */
    suspend fun depositAmount(): String {
        return apiCall { NetManager.getInstance().getService(Api::class.java).depositAmount() }
    }

    //获取提货权限设置
    suspend fun requestSetTakePermission(): SetTakePermission {
        // Returns the pickup-permission settings unwrapped by apiCall.
        return apiCall { NetManager.getInstance().getService(Api::class.java).requestSetTakePermission() }
    }

    //获取自定义字段列表
    suspend fun requestCustomField(): MutableList<CustomizeField> {
        // toMutableList always builds a new list, so callers can add or remove fields without
        // touching the list apiCall returned.
        return apiCall { NetManager.getInstance().getService(Api::class.java).requestCustomField() }.toMutableList()
    }

    /**
     * @description 获取可使用券列表
     */
    suspend fun requestSpecialCouponList(lineCode: String): CouponList? {
        // Unlike the methods above, "200" returns from inside the try. Every other code, including
        // "450" after apiCall2 has run, reaches the ApiException throw.
        try {
            val response = NetManager.getInstance().getService(Api::class.java)
                .requestSpecialCouponList(lineCode)

            if (response.code == "200")
                return response.returnResult
            else if (response.code == "450") {
                withContext(Dispatchers.Main) { apiCall2() }
            }
            // Also reached for "450", once the main-thread call has completed.
            throw ApiException(response.code, response.msg)
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            e.printStackTrace()
            if (e is IOException || e is HttpException)
                throw IOException("网络异常，操作失败！可能当前信号太差导致！建议您更换网络或关闭APP重试！")
            else if (e is TimeoutException) throw TimeoutException("网络超时")
            else if (e is ApiException) throw e
            else throw Exception("网络异常，操作失败！可能当前信号太差导致！建议您更换网络或关闭APP重试！")
        }
    }

    /**
     * 获取交易服务费
     */
    suspend fun getServiceMoney(map: Map<String, Any?>): ServiceMoneyBean? {
        try {
            // A new Gson instance is created per call. With default settings, Gson leaves out map
            // entries whose value is null, so those keys are absent from the JSON.
            val gson = Gson()
            val content = gson.toJson(map)
            // The map goes as an application/json body, not as form or query fields as in
            // checkServiceMoney.
            val requestBody = content.toRequestBody("application/json".toMediaType())
            val response = NetManager.getInstance().getService(Api::class.java)
                .getServiceMoney(requestBody)

            // Any code other than "200" ends at the ApiException below, with "450" first passing
            // through apiCall2.
            if (response.code == "200")
                return response.returnResult
            else if (response.code == "450") {
                withContext(Dispatchers.Main) { apiCall2() }
            }
            throw ApiException(response.code, response.msg)
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            e.printStackTrace()
            if (e is IOException || e is HttpException)
                throw IOException("网络异常，操作失败！可能当前信号太差导致！建议您更换网络或关闭APP重试！")
            else if (e is TimeoutException) throw TimeoutException("网络超时")
            else if (e is ApiException) throw e
            else throw Exception("网络异常，操作失败！可能当前信号太差导致！建议您更换网络或关闭APP重试！")
        }
    }

    /**
     * 获取佣金
     */
    suspend fun getBidMoney(map: Map<String, Any?>): BidMoney? {
        try {
            // The body is built the same way as in getServiceMoney: map to JSON, then a JSON
            // request body.
            val gson = Gson()
            val content = gson.toJson(map)
            val requestBody = content.toRequestBody("application/json".toMediaType())
            val response = NetManager.getInstance().getService(Api::class.java)
                .getBidMoney(requestBody)

            // The nullable result type lets a "200" response with a null returnResult reach the
            // caller unchanged.
            if (response.code == "200")
                return response.returnResult
            else if (response.code == "450") {
                withContext(Dispatchers.Main) { apiCall2() }
            }
            throw ApiException(response.code, response.msg)
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            e.printStackTrace()
            if (e is IOException || e is HttpException)
                throw IOException("网络异常，操作失败！可能当前信号太差导致！建议您更换网络或关闭APP重试！")
            else if (e is TimeoutException) throw TimeoutException("网络超时")
            else if (e is ApiException) throw e
            else throw Exception("网络异常，操作失败！可能当前信号太差导致！建议您更换网络或关闭APP重试！")
        }
    }

    /**
     * 校验服务费
     */
    @Throws(ApiException::class, IOException::class, TimeoutException::class)

    suspend fun checkServiceMoney(param: Map<String, Any?>): Any? {
        try {
            // Here the map is passed to the service as it is, not serialized to a JSON body as in
            // the two fee methods above.
            val response = NetManager.getInstance().getService(Api::class.java)
                .checkServiceMoney((param as Map<String, Any>))
            // Returns Any?, so callers get only success or an exception and no typed data.
            if (response.code == "200") return response.returnResult
            else if (response.code == "450") {
                withContext(Dispatchers.Main) { apiCall2() }
            }
            throw ApiException(response.code, response.msg)
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            e.printStackTrace()
            if (e is IOException || e is HttpException)
                throw IOException("网络异常，操作失败！可能当前信号太差导致！建议您更换网络或关闭APP重试！")
            else if (e is TimeoutException) throw TimeoutException("网络超时")
            else if (e is ApiException) throw e
            else throw Exception("网络异常，操作失败！可能当前信号太差导致！建议您更换网络或关闭APP重试！")
        }
    }

    suspend fun cargoSourceRelease(mCargoSourceReleaseRequest: CargoSourceReleaseRequest): String {
        // Serialization runs before apiCall, so a Gson failure here escapes as a raw exception and
        // skips any mapping done inside apiCall.
        val gson = Gson()
        val param = gson.toJson(mCargoSourceReleaseRequest)
        // Only the service call itself runs inside the apiCall block.
        val body = param.toRequestBody("application/json".toMediaType())
        return apiCall {
            val service = NetManager.getInstance().getService(Api::class.java)
            service.cargoSourceRelease(body)
        }
    }

    /**
     * Builds the same JSON body from a BulkSourceRequest as requestBulkSourceTon does. The two
     * differ only in the service method they call.
     */
    suspend fun requestBulkSourceVehicle(
        mCargoSourceReleaseRequest: BulkSourceRequest
    ): String {
        val gson = Gson()
        val param = gson.toJson(mCargoSourceReleaseRequest)
        val body = param.toRequestBody("application/json".toMediaType())
        return apiCall {
            val service = NetManager.getInstance().getService(Api::class.java)
            service.requestBulkSourceVehicle(body)
        }
    }

    /**
     * Same body building as requestBulkSourceVehicle, sent to the service's ton-based bulk
     * endpoint.
     */
    suspend fun requestBulkSourceTon(
        mCargoSourceReleaseRequest: BulkSourceRequest
    ): String {
        val gson = Gson()
        val param = gson.toJson(mCargoSourceReleaseRequest)
        val body = param.toRequestBody("application/json".toMediaType())
        return apiCall {
            val service = NetManager.getInstance().getService(Api::class.java)
            service.requestBulkSourceTon(body)
        }
    }

    /**
     * Districts are cached per id; at most 15 ids are kept and the oldest one is dropped first.
     */
    suspend fun getDistrictById(id: String?): List<DistrictBean> {
        // The cache lives under one fixed key in the shared JBaseDepository.cache. When the key is
        // absent, a fresh LinkedHashMap starts, and the eviction below relies on its insertion
        // order.
        val cacheMap = JBaseDepository.cache.get("DistrictRepository_District_id") as LinkedHashMap<String, List<DistrictBean>>?
            ?: LinkedHashMap()
        // A null id is looked up and stored under the empty string, so null and "" share one cache
        // slot.
        var list: List<DistrictBean>? = cacheMap.get(id ?: "")
        if (list == null) {
            // The network is called only on a miss. The result is copied into a new list before it
            // is cached.
            list = apiCall {
                val service = NetManager.getInstance().getService(Api::class.java)
                service.getDistrictById(id.orEmpty())
            }.toMutableList()
        }
        // This check runs on hits too. With 15 entries, the first-inserted id is removed before
        // the put. Example: ids a through o are cached, so a request for p removes a and then adds
        // p, keeping the size at 15.
        if (cacheMap.size >= 15) {
            cacheMap.remove(cacheMap.entries.first().key)
        }
        // A put for an id already present keeps its original position, because the map is ordered
        // by insertion, not by access.
        cacheMap.put(id ?: "", list!!)
        // The map is put into the shared cache only when that key has no entry. On later calls,
        // updates depend on the map fetched at the top.
        if (JBaseDepository.cache.get("DistrictRepository_District_id") == null) {
            JBaseDepository.cache.put("DistrictRepository_District_id", cacheMap)
        }
        return list
    }

    /**
     * The params map goes to the service as it is. The matching district entries come back through
     * apiCall.
     */
    suspend fun highlightSearch(params: Map<String, Any>): List<DistrictSearchBean> {
        return apiCall {
            NetManager.instance.getService(Api::class.java).highlightSearch(params)
        }
    }

    /**
     * Takes no input. Returns the speech configuration unwrapped by apiCall.
     */
    suspend fun requestSpeechConfig(): SpeechConfig {
        return apiCall {
            NetManager.instance.getService(Api::class.java).requestSpeechConfig()
        }
    }

    /**
     * Turns the caller's address parameters into a SmartAddr through the service.
     */
    suspend fun requestConvertAddr(params: Map<String, Any>): SmartAddr {
        return apiCall {
            NetManager.instance.getService(Api::class.java).requestConvertAddr(params)
        }
    }

    suspend fun requestOCResult(fileUrl: String): OCResult {
        // This File is used only for its name. The body is built from a second File object with
        // the same path.
        val file = File(fileUrl)
        // The image media type has no subtype. The file is read only when the request is written,
        // so a missing file fails during the upload.
        val fileRequestBody: RequestBody = File(fileUrl).asRequestBody("image".toMediaTypeOrNull())
        // The part name is file and the upload keeps the local file name.
        val fileToUpload = MultipartBody.Part.createFormData("file", file.name, fileRequestBody)
        val params = mutableMapOf<String, RequestBody>()
        // dirCode travels as a separate plain-text part next to the file.
        params["dirCode"] = "1034".toRequestBody("text/plain".toMediaTypeOrNull())
        return apiCall {
            NetManager.instance.getService(Api::class.java).requestOCResult(params, fileToUpload)
        }
    }

    /**
     * Returns the PopularCity detail for the given address parameters.
     */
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
        // claimWorth, paymentMethod and addressList are always sent. The HashMap gives no key
        // order in the JSON.
        val map = hashMapOf<String, Any>(
            "claimWorth" to claimWorth,
            "paymentMethod" to paymentMethod,
            "addressList" to addressList
        )
        // Each nullable argument is added only when it is non-null, so a null leaves the key out
        // of the body rather than sending null. Example: claimWorthUnit = null and payerType = 1
        // give a body with payerType but no claimWorthUnit.
        claimWorthUnit?.let { map["claimWorthUnit"] = it }
        businessType?.let {
            map["businessType"] = it
        }
        policyType?.let {
            map["policyType"] = it
        }
        // totalMoney stays a String in the JSON and is not converted to a number.
        totalMoney?.let {
            map["totalMoney"] = it
        }
        payerType?.let { map["payerType"] = it }

        // Serialized to a JSON body like the fee requests. Here the map holds no nulls, since
        // nulls were filtered out above.
        val gson = Gson()
        val json = gson.toJson(map)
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
        // Any of the four addresses or cities may be null. The cast only satisfies the service
        // signature, so null values stay in the map.
        return apiCall {
            NetManager.getInstance().getService(Api::class.java)
                .preOrder(
                    mapOf(
                        Pair("originAddress", originAddress),
                        Pair("destinationAddress", destinationAddress),
                        Pair("originCity", originCity),
                        Pair("destinationCity", destinationCity)
                    ) as Map<String, Any>
                )
        }
    }

    @Throws(ApiException::class, IOException::class, TimeoutException::class)

    suspend fun getRecommendCarInfo(weight: String?): RecommendCarInfo {
        // The weight string is passed as it is, null included, under the single key weight.
        return apiCall {
            NetManager.getInstance().getService(Api::class.java)
                .getRecommendCarInfo(mutableMapOf("weight" to weight) as Map<String, Any>)
        }
    }

    // apiCall unwraps a "200" response, handles "450" on the main thread and maps failures to exceptions
    suspend fun shareData(order: String): ShareEntity {
        // The order value goes straight to the service's shareData call.
        return apiCall {
            val apiService = NetManager.instance.getService(Api::class.java)
            apiService.shareData(order)
        }
    }

    /**
     * Looks up by cargo source number, whereas sourceAgain and publishSource take an order number.
     */
    suspend fun cargoSourceAgain(cargoSourceNumber: String): CargoSourceAgainBean {
        return apiCall {
            val apiService = NetManager.instance.getService(Api::class.java)
            apiService.cargoSourceAgain(cargoSourceNumber)
        }
    }

    /**
     * The bulk counterpart of cargoSourceAgain. It returns BulkSourceAgainBean for a cargo source
     * number.
     */
    suspend fun bulkSourceAgain(cargoSourceNumber: String): BulkSourceAgainBean {
        return apiCall {
            val apiService = NetManager.instance.getService(Api::class.java)
            apiService.bulkSourceAgain(cargoSourceNumber)
        }
    }

    /**
     * Same result type as bulkSourceAgain, but keyed by order number instead of cargo source
     * number.
     */
    suspend fun bulkSourceAgainByOrder(orderNumber: String): BulkSourceAgainBean {
        return apiCall {
            val apiService = NetManager.instance.getService(Api::class.java)
            apiService.bulkSourceAgainByOrder(orderNumber)
        }
    }

    /**
     * Returns a CargoSourceAgainBean for an order number, the same type that publishSource
     * returns.
     */
    suspend fun sourceAgain(orderNumber: String): CargoSourceAgainBean {
        return apiCall {
            NetManager.getInstance().getService(Api::class.java).sourceAgain(orderNumber)
        }
    }

    /**
     * Same argument and result types as sourceAgain, routed to the service's publishSource
     * endpoint.
     */
    suspend fun publishSource(orderNumber: String): CargoSourceAgainBean {
        return apiCall {
            NetManager.getInstance().getService(Api::class.java).publishSource(orderNumber)
        }
    }


    @Throws(ApiException::class, IOException::class, TimeoutException::class)

    suspend fun dispatcherList(): List<ItemDispatcherBean> {
        // Returns the dispatcher list. dispatcherBulkList below has the same item type and comes
        // from a separate endpoint.
        return apiCall {
            NetManager.getInstance().getService(Api::class.java).dispatcherList()
        }
    }

    suspend fun requestQuickAgentList(params: Map<String, Any>): List<QuickAgentInfo> {
        // The params map goes to the service as it is. The list is returned without a copy.
        return apiCall {
            NetManager.getInstance().getService(Api::class.java).requestQuickAgentList(params)
        }
    }

    suspend fun requestQuickSpecialCar(params: Map<String, Any>): List<SpecialCarInfo>?{
        // entity is assigned before it is read on every path. The outer try only rethrows, so
        // callers see the inner catch's mapping.
        lateinit var entity: CommonBaseEntity<List<SpecialCarInfo>>
        try {
            try {
                entity = NetManager.getInstance().getService(Api::class.java).requestQuickSpecialCar(params)
                // "200" returns returnResult, which may be null here, as the nullable return type
                // allows.
                return if (entity.code == "200") {
                    entity.returnResult
                } else {
                    if ("450" == entity.code) {
                        // The lambda is passed inside the parentheses, which works the same as the
                        // trailing-lambda form used elsewhere.
                        withContext(Dispatchers.Main, {
                            apiCall2()
                        })
                    }
                    throw ApiException(entity.code, entity.msg)
                }
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                e.printStackTrace()
                if (e is IOException || e is HttpException) {
                    throw IOException("网络异常，操作失败！可能当前信号太差导致！建议您更换网络或关闭APP重试！")
                } else if (e is TimeoutException) {
                    throw TimeoutException("网络超时")
                } else if (e is ApiException) {
                    throw e
                }
                // Reached only by exceptions that none of the branches above matched, since each
                // of those branches throws.
                throw Exception("网络异常，操作失败！可能当前信号太差导致！建议您更换网络或关闭APP重试！")
            }
        } catch (e:Exception){
            // Rethrows unchanged, so this outer layer adds nothing to the inner mapping.
            throw e
        }

    }

    /**
     * Same two-layer structure and mapping as requestQuickSpecialCar, returning a single nullable
     * SpecialPhoneInfo.
     */
    suspend fun requestQuickSpecialPhone(params: Map<String, Any>): SpecialPhoneInfo?{
        lateinit var entity: CommonBaseEntity<SpecialPhoneInfo>
        try {
            try {
                entity = NetManager.getInstance().getService(Api::class.java).requestQuickSpecialPhone(params)
                return if (entity.code == "200") {
                    entity.returnResult
                } else {
                    if ("450" == entity.code) {
                        withContext(Dispatchers.Main, {
                            apiCall2()
                        })
                    }
                    throw ApiException(entity.code, entity.msg)
                }
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                e.printStackTrace()
                if (e is IOException || e is HttpException) {
                    throw IOException("网络异常，操作失败！可能当前信号太差导致！建议您更换网络或关闭APP重试！")
                } else if (e is TimeoutException) {
                    throw TimeoutException("网络超时")
                } else if (e is ApiException) {
                    throw e
                }
                throw Exception("网络异常，操作失败！可能当前信号太差导致！建议您更换网络或关闭APP重试！")
            }
        } catch (e:Exception){
            throw e
        }

    }

    suspend fun requestAgentBlackStatus(userId:String?, isWhite:Int?):AgentBlackStatus?{
        lateinit var entity: CommonBaseEntity<AgentBlackStatus>
        try {
            try {
                // A null userId is sent as an empty string, while isWhite is passed on as a
                // nullable value.
                entity = NetManager.getInstance().getService(Api::class.java).requestAgentBlackStatus(userId.orEmpty(), isWhite)
                return if (entity.code == "200") {
                    entity.returnResult
                } else {
                    if ("450" == entity.code) {
                        withContext(Dispatchers.Main, {
                            apiCall2()
                        })
                    }
                    // For "450", this throw runs only after apiCall2 has finished on the main
                    // thread.
                    throw ApiException(entity.code, entity.msg)
                }
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                e.printStackTrace()
                if (e is IOException || e is HttpException) {
                    throw IOException("网络异常，操作失败！可能当前信号太差导致！建议您更换网络或关闭APP重试！")
                } else if (e is TimeoutException) {
                    throw TimeoutException("网络超时")
                } else if (e is ApiException) {
                    throw e
                }
                throw Exception("网络异常，操作失败！可能当前信号太差导致！建议您更换网络或关闭APP重试！")
            }
        } catch (e:Exception){
            throw e
        }
    }

    suspend fun requestQuickSpecialPrice(code:String): SpecialPriceInfo?{
        lateinit var entity: CommonBaseEntity<SpecialPriceInfo>
        try {
            try {
                // Takes only the code string. The rest follows the same steps as the other
                // quick-special lookups above.
                entity = NetManager.getInstance().getService(Api::class.java).requestQuickSpecialPrice(code)
                return if (entity.code == "200") {
                    entity.returnResult
                } else {
                    if ("450" == entity.code) {
                        withContext(Dispatchers.Main, {
                            apiCall2()
                        })
                    }
                    throw ApiException(entity.code, entity.msg)
                }
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                e.printStackTrace()
                if (e is IOException || e is HttpException) {
                    throw IOException("网络异常，操作失败！可能当前信号太差导致！建议您更换网络或关闭APP重试！")
                } else if (e is TimeoutException) {
                    throw TimeoutException("网络超时")
                } else if (e is ApiException) {
                    throw e
                }
                throw Exception("网络异常，操作失败！可能当前信号太差导致！建议您更换网络或关闭APP重试！")
            }
        } catch (e:Exception){
            throw e
        }
    }

    /**
     * 提交代录单
     */
    suspend fun requestSaveAgentRecord(params: Map<String, Any>): String = apiCall {
        // Expression body: the String that apiCall unwraps is the function's result.
        NetManager.getInstance().getService(Api::class.java)
            .requestSaveAgentRecord(params)
    }

    /**
     * 获取可指派员工
     */
    suspend fun dispatcherBulkList(): List<ItemDispatcherBean> = apiCall {
        // Bulk counterpart of dispatcherList, with the same ItemDispatcherBean item type.
        NetManager.getInstance().getService(Api::class.java)
            .dispatcherBulkList()
    }

    /**
     * 获取批量货源配置
     */
    suspend fun requestBulkSourceConfig(): BulkSourceConfig = apiCall {
        // Returns the bulk cargo source configuration. requestBulkGoodsNameList instead reads its
        // config from a different endpoint.
        NetManager.getInstance().getService(Api::class.java)
            .requestBulkSourceConfig()
    }

    /**
     * 获取默认地址
     */
    suspend fun defaultAddress(): List<WholeAddress> = apiCall {
        // Returns the default address list unwrapped by apiCall, with no arguments sent.
        NetManager.getInstance().getService(Api::class.java)
            .defaultAddress()
    }
}
