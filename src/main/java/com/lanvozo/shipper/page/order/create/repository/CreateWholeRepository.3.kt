package com.lanvozo.shipper.page.order.create.repository

import com.lanvozo.shipper.base.vm.JBaseDepository
import com.lanvozo.shipper.bean.ApiException
import com.lanvozo.shipper.bean.BidMoney
import com.lanvozo.shipper.bean.CouponList
import com.lanvozo.shipper.bean.ServiceMoneyBean
import com.lanvozo.shipper.net.Api
import com.google.gson.Gson
import com.weldevo.base.net.NetManager
import java.io.IOException
import java.util.concurrent.TimeoutException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.HttpException

/**
 * Each request returns returnResult only when code is "200". Any other code, including "450",
 * reaches the caller as an ApiException carrying the server's code and msg.
 */
class CreateWholeRepository : JBaseDepository() {

    /**
     * @description 获取可使用券列表
     */
    suspend fun requestSpecialCouponList(lineCode: String): CouponList? {
        try {
            val response = NetManager.getInstance().getService(Api::class.java)
                .requestSpecialCouponList(lineCode)

            if (response.code == "200")
                return response.returnResult
            else if (response.code == "450") {
                // For "450", apiCall runs on the main thread first, and the caller still receives
                // the ApiException afterwards.
                withContext(Dispatchers.Main) { apiCall() }
            }
            // This is thrown inside the try, so the catch below sees it, and its ApiException
            // branch rethrows it unchanged.
            throw ApiException(response.code, response.msg)
        } catch (e: Exception) {
            e.printStackTrace()
            // Transport and HTTP status failures drop their cause here and become one IOException
            // with a fixed user-facing message. java.net.SocketTimeoutException is itself an
            // IOException, so it lands here rather than in the TimeoutException branch.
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
            val gson = Gson()
            // By default Gson leaves out map entries whose value is null. For example,
            // {"a":1,"b":null} is sent as {"a":1}.
            val content = gson.toJson(map)
            val requestBody = content.toRequestBody("application/json".toMediaType())
            val response = NetManager.getInstance().getService(Api::class.java)
                .getServiceMoney(requestBody)

            if (response.code == "200")
                return response.returnResult
            else if (response.code == "450") {
                withContext(Dispatchers.Main) { apiCall() }
            }
            throw ApiException(response.code, response.msg)
        } catch (e: Exception) {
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
            val gson = Gson()
            val content = gson.toJson(map)
            val requestBody = content.toRequestBody("application/json".toMediaType())
            val response = NetManager.getInstance().getService(Api::class.java)
                .getBidMoney(requestBody)

            if (response.code == "200")
                return response.returnResult
            else if (response.code == "450") {
                withContext(Dispatchers.Main) { apiCall() }
            }
            throw ApiException(response.code, response.msg)
        } catch (e: Exception) {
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
            val response = NetManager.getInstance().getService(Api::class.java)
                .checkServiceMoney(param)
            // A "200" response with a null returnResult returns null rather than throwing.
            if (response.code == "200") return response.returnResult
            else if (response.code == "450") {
                withContext(Dispatchers.Main) { apiCall() }
            }
            throw ApiException(response.code, response.msg)
        } catch (e: Exception) {
            e.printStackTrace()
            if (e is IOException || e is HttpException)
                throw IOException("网络异常，操作失败！可能当前信号太差导致！建议您更换网络或关闭APP重试！")
            else if (e is TimeoutException) throw TimeoutException("网络超时")
            else if (e is ApiException) throw e
            else throw Exception("网络异常，操作失败！可能当前信号太差导致！建议您更换网络或关闭APP重试！")
        }
    }

}
