/*
 * Wraps the app's remote calls in suspend functions that return only the payload of a successful
 * response and turn every other outcome into an exception. uploadFile hands local paths to
 * AliYunUploadManager and maps its results to UploadBean. Every other method builds an optional
 * parameter map, gets the Api service from NetManager.instance, calls one endpoint and checks the
 * response code. A code of "200" returns returnResult; "450" first runs apiCall2 on the main
 * dispatcher; any other code becomes an ApiException. Each request method's catch block then
 * rethrows cancellation untouched and replaces network, HTTP and unknown errors with fixed
 * messages, so callers only see a small set of exception types.
 */
package com.lanvozo.shipper.page

import com.lanvozo.shipper.base.vm.JBaseDepository
import com.lanvozo.shipper.bean.ApiException
import com.lanvozo.shipper.bean.BindPrivacyPhoneResult
import com.lanvozo.shipper.bean.ConfigCodeValue
import com.lanvozo.shipper.bean.FaceInfoResult
import com.lanvozo.shipper.bean.NewsMessage
import com.lanvozo.shipper.bean.NewsType
import com.lanvozo.shipper.bean.PolicyTypeConfig
import com.lanvozo.shipper.bean.SysConfigInfo
import com.lanvozo.shipper.bean.UploadBean
import com.lanvozo.shipper.bean.WaitingDeal
import com.lanvozo.shipper.net.Api
import com.lanvozo.shipper.utils.aliyun.AliYunUploadManager
import com.weldevo.base.net.NetManager
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import java.io.IOException
import java.util.concurrent.TimeoutException

/**
 * No fields are declared here. Each call gets the Api service from NetManager.instance, or creates
 * a new AliYunUploadManager, at call time, so the methods need no set-up call and have no required
 * order among themselves.
 */
class CommonRepository : JBaseDepository() {



    /**
     * Directory codes passed to the upload manager as its first argument; uploadFile uses
     * DIR_COMMON unless the caller picks another.
     */
    companion object {

        const val DIR_COMMON = "1003"
        const val DIR_APPEAL = "1023"
        const val DIR_RECEIPT = "1028"
    }

    /**
     * With SOURCE retention this marker is dropped at compile time, so it only tags dirCode in
     * source and enforces nothing at run time.
     */
    @Retention(AnnotationRetention.SOURCE)
    @Target(AnnotationTarget.FIELD, AnnotationTarget.VALUE_PARAMETER)
    annotation class DirCode

    /**
     * Uploads the whole path list in one call to AliYunUploadManager.upload under dirCode, then
     * converts each returned item, in the order returned, into an UploadBean.
     */
    suspend fun uploadFile(pathList: List<String>, @DirCode dirCode: String = DIR_COMMON): List<UploadBean> {
        // A new manager is created per call, so no upload state is kept between calls.
        val manager = AliYunUploadManager()
        // A null key or fileName becomes an empty string, but a null url makes checkNotNull throw
        // IllegalStateException, which fails the whole batch. There is no try/catch here, so that
        // error and any upload error reach the caller unmapped, unlike the request methods below.
        // Example: an item with url set, key null and fileName "a.jpg" yields UploadBean("", url,
        // "a.jpg").
        return manager.upload(dirCode, pathList).map { UploadBean(it.key ?: "", checkNotNull(it.url), it.fileName ?: "") }
    }

    /**
     * Failures reach the caller in only four forms: a generic IOException, a new TimeoutException,
     * the original ApiException, or a plain Exception with the fixed message. A cancellation of the
     * calling coroutine is rethrown as it is.
     */
    suspend fun udeskServer(param: Map<String, Any>): Map<String, Any> {
        try {
            // The service is looked up on every call; the response carries a string code, a msg
            // and the returnResult payload.
            val result = NetManager.instance.getService(Api::class.java).udeskServer(param)
            // Only the exact string "200" counts as success, and its returnResult is returned as
            // is.
            if (result.code == "200") {
                return result.returnResult
            }
            // After apiCall2 finishes, execution falls through to the ApiException below, so a
            // "450" response never yields a payload. If apiCall2 itself throws, that exception
            // goes to the catch block instead and is mapped by type.
            if (result.code == "450") {
                // code 450 is handled on the main thread before failing
                withContext(Dispatchers.Main) { apiCall2() }
            }
            // This throw lands in the method's own catch block, which prints the stack trace and
            // then rethrows the same ApiException through its ApiException branch. Example: code
            // "500" with msg "x" reaches the caller as ApiException("500", "x").
            throw ApiException(result.code, result.msg)
        } catch (e: Exception) {
            // This check must come before the when. kotlinx CancellationException is a
            // java.util.concurrent.CancellationException, which is an IllegalStateException, so
            // without the check it would reach the else branch and cancellation would be turned
            // into an ordinary failure.
            if (e is CancellationException) throw e
            // Every caught failure, including the ApiException built above, is printed before it
            // is mapped, so the log keeps the original exception even when the caller gets a
            // replacement.
            e.printStackTrace()
            when (e) {
                is IOException, is HttpException -> {
                    // Retrofit's HttpException for a non-2xx status and any IOException share one
                    // message. The new IOException is built without a cause, so the printed stack
                    // trace is the only record of the original error.
                    throw IOException("网络异常，操作失败！可能当前信号太差导致！建议您更换网络或关闭APP重试！")
                }
                is TimeoutException -> {
                    // Only a java.util.concurrent.TimeoutException reaches this branch. A socket
                    // timeout is a java.net.SocketTimeoutException, which is an IOException, so it
                    // takes the network branch above.
                    throw TimeoutException("网络超时")
                }
                is ApiException -> {
                    throw e
                }
                else -> {
                    // Any other exception is replaced by a plain Exception with the same network
                    // message. Coroutine cancellation never gets here: it is rethrown first.
                    throw Exception("网络异常，操作失败！可能当前信号太差导致！建议您更换网络或关闭APP重试！")
                }
            }
        }
    }

    /**
     * Same response handling and error mapping as udeskServer. The phone string goes to the
     * endpoint directly rather than in a map, and the String payload is returned.
     */
    suspend fun requestShipperPrivatePhone(phone: String): String {
        try {
            val result = NetManager.instance.getService(Api::class.java).requestShipperPrivatePhone(phone)
            if (result.code == "200") {
                return result.returnResult
            }
            // Even after the main-thread handling, the caller gets an ApiException carrying "450"
            // and the server msg, so callers can still tell this case apart by code.
            if (result.code == "450") {
                // code 450 is handled on the main thread before failing
                withContext(Dispatchers.Main) { apiCall2() }
            }
            throw ApiException(result.code, result.msg)
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            e.printStackTrace()
            when (e) {
                is IOException, is HttpException -> {
                    throw IOException("网络异常，操作失败！可能当前信号太差导致！建议您更换网络或关闭APP重试！")
                }
                is TimeoutException -> {
                    // A fresh TimeoutException replaces the caught one; its original message and
                    // stack are not chained onto it.
                    throw TimeoutException("网络超时")
                }
                is ApiException -> {
                    // Unlike the other branches, this rethrows the very same object, so the
                    // server's code and msg survive to the caller.
                    throw e
                }
                else -> {
                    throw Exception("网络异常，操作失败！可能当前信号太差导致！建议您更换网络或关闭APP重试！")
                }
            }
        }
    }

    /**
     * Fetches one page of news. The page size is fixed at 10, and orderBy defaults to "DATE_DESC".
     */
    suspend fun requestHomeNews(page: Int, orderBy: String = "DATE_DESC"): List<NewsMessage> {
        try {
            // The sort order is nested under "model" rather than sent at the top level. Example:
            // page = 3 with the default sort sends {page=3, pageSize=10,
            // model={orderBy=DATE_DESC}}.
            val map = mutableMapOf(
                "page" to page,
                "pageSize" to 10,
                "model" to mutableMapOf("orderBy" to orderBy)
            )
            val result = NetManager.instance.getService(Api::class.java).requestHomeNews(map)
            if (result.code == "200") {
                // An empty list is a normal success and is returned as is; only the code decides
                // whether the call failed.
                return result.returnResult
            }
            if (result.code == "450") {
                // code 450 is handled on the main thread before failing
                withContext(Dispatchers.Main) { apiCall2() }
            }
            throw ApiException(result.code, result.msg)
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            e.printStackTrace()
            when (e) {
                is IOException, is HttpException -> {
                    throw IOException("网络异常，操作失败！可能当前信号太差导致！建议您更换网络或关闭APP重试！")
                }
                is TimeoutException -> {
                    throw TimeoutException("网络超时")
                }
                is ApiException -> {
                    throw e
                }
                else -> {
                    throw Exception("网络异常，操作失败！可能当前信号太差导致！建议您更换网络或关闭APP重试！")
                }
            }
        }
    }

    /**
     * Sends businessCode as the only map entry and returns the single NewsType the endpoint gives
     * back.
     */
    suspend fun requestHomeNewsType(businessCode: String): NewsType {
        try {
            val map = mutableMapOf(
                "businessCode" to businessCode
            )
            val result = NetManager.instance.getService(Api::class.java).requestHomeNewsType(map)
            if (result.code == "200") {
                return result.returnResult
            }
            if (result.code == "450") {
                // code 450 is handled on the main thread before failing
                withContext(Dispatchers.Main) { apiCall2() }
            }
            throw ApiException(result.code, result.msg)
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            e.printStackTrace()
            when (e) {
                is IOException, is HttpException -> {
                    throw IOException("网络异常，操作失败！可能当前信号太差导致！建议您更换网络或关闭APP重试！")
                }
                is TimeoutException -> {
                    throw TimeoutException("网络超时")
                }
                is ApiException -> {
                    throw e
                }
                else -> {
                    throw Exception("网络异常，操作失败！可能当前信号太差导致！建议您更换网络或关闭APP重试！")
                }
            }
        }
    }

    /**
     * Looks up one SysConfigInfo by name, passing the name straight to the endpoint.
     */
    suspend fun requestSysConfigByName(name: String): SysConfigInfo {
        try {
            val result = NetManager.instance.getService(Api::class.java).requestSysConfigByName(name)
            if (result.code == "200") {
                return result.returnResult
            }
            if (result.code == "450") {
                // code 450 is handled on the main thread before failing
                withContext(Dispatchers.Main) { apiCall2() }
            }
            throw ApiException(result.code, result.msg)
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            e.printStackTrace()
            when (e) {
                is IOException, is HttpException -> {
                    throw IOException("网络异常，操作失败！可能当前信号太差导致！建议您更换网络或关闭APP重试！")
                }
                is TimeoutException -> {
                    throw TimeoutException("网络超时")
                }
                is ApiException -> {
                    throw e
                }
                else -> {
                    throw Exception("网络异常，操作失败！可能当前信号太差导致！建议您更换网络或关闭APP重试！")
                }
            }
        }
    }


    suspend fun requestHuiOilToken(phone: String): Map<String, Any> {
        try {
            // The endpoint receives a fixed false as its first argument together with the caller's
            // phone. The payload comes back as an untyped Map<String, Any>, so callers must read
            // and cast its entries themselves.
            val result = NetManager.instance.getService(Api::class.java).requestHuiOilToken(false, phone)
            if (result.code == "200") {
                return result.returnResult
            }
            if (result.code == "450") {
                // code 450 is handled on the main thread before failing
                withContext(Dispatchers.Main) { apiCall2() }
            }
            throw ApiException(result.code, result.msg)
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            // The stack trace is printed here before mapping; callers only see the replacement
            // thrown by the when below.
            e.printStackTrace()
            when (e) {
                is IOException, is HttpException -> {
                    throw IOException("网络异常，操作失败！可能当前信号太差导致！建议您更换网络或关闭APP重试！")
                }
                is TimeoutException -> {
                    throw TimeoutException("网络超时")
                }
                is ApiException -> {
                    throw e
                }
                else -> {
                    throw Exception("网络异常，操作失败！可能当前信号太差导致！建议您更换网络或关闭APP重试！")
                }
            }
        }
    }

    /**
     * userTypeCode defaults to "COMMON" when the caller gives only a code.
     */
    suspend fun requestConfigValue(code: String, userTypeCode: String = "COMMON"): ConfigCodeValue {
        try {
            // Example: requestConfigValue("x") sends {code=x, userTypeCode=COMMON}; passing a
            // second argument replaces only the userTypeCode value.
            val map = mutableMapOf(
                "code" to code,
                "userTypeCode" to userTypeCode
            )
            val result = NetManager.instance.getService(Api::class.java).requestConfigValue(map)
            if (result.code == "200") {
                return result.returnResult
            }
            if (result.code == "450") {
                // code 450 is handled on the main thread before failing
                withContext(Dispatchers.Main) { apiCall2() }
            }
            throw ApiException(result.code, result.msg)
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            e.printStackTrace()
            when (e) {
                is IOException, is HttpException -> {
                    throw IOException("网络异常，操作失败！可能当前信号太差导致！建议您更换网络或关闭APP重试！")
                }
                is TimeoutException -> {
                    throw TimeoutException("网络超时")
                }
                is ApiException -> {
                    throw e
                }
                else -> {
                    throw Exception("网络异常，操作失败！可能当前信号太差导致！建议您更换网络或关闭APP重试！")
                }
            }
        }
    }

    suspend fun requestInsuranceTypeConfig(): PolicyTypeConfig {
        try {
            // This takes no input and calls Api.requestPolicyConfig, whose name differs from this
            // method's, when tracing the endpoint.
            val result = NetManager.instance.getService(Api::class.java).requestPolicyConfig()
            if (result.code == "200") {
                return result.returnResult
            }
            if (result.code == "450") {
                // code 450 is handled on the main thread before failing
                withContext(Dispatchers.Main) { apiCall2() }
            }
            throw ApiException(result.code, result.msg)
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            e.printStackTrace()
            when (e) {
                is IOException, is HttpException -> {
                    throw IOException("网络异常，操作失败！可能当前信号太差导致！建议您更换网络或关闭APP重试！")
                }
                is TimeoutException -> {
                    throw TimeoutException("网络超时")
                }
                is ApiException -> {
                    throw e
                }
                else -> {
                    throw Exception("网络异常，操作失败！可能当前信号太差导致！建议您更换网络或关闭APP重试！")
                }
            }
        }
    }

    /**
     * Sends no parameters and no paging values, so the full List<WaitingDeal> from one response is
     * returned.
     */
    suspend fun requestWaitingDeal(): List<WaitingDeal> {
        try {
            val result = NetManager.instance.getService(Api::class.java).requestWaitingDeal()
            if (result.code == "200") {
                return result.returnResult
            }
            if (result.code == "450") {
                // code 450 is handled on the main thread before failing
                withContext(Dispatchers.Main) { apiCall2() }
            }
            throw ApiException(result.code, result.msg)
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            e.printStackTrace()
            when (e) {
                is IOException, is HttpException -> {
                    throw IOException("网络异常，操作失败！可能当前信号太差导致！建议您更换网络或关闭APP重试！")
                }
                is TimeoutException -> {
                    throw TimeoutException("网络超时")
                }
                is ApiException -> {
                    throw e
                }
                else -> {
                    throw Exception("网络异常，操作失败！可能当前信号太差导致！建议您更换网络或关闭APP重试！")
                }
            }
        }
    }

    suspend fun completeTask(taskCode: String): String {
        try {
            // "results" is always the constant 12, paired with the caller's taskCode; callers
            // cannot change that value through this method.
            val map = mutableMapOf(
                "results" to 12,
                "taskCode" to taskCode
                )
            // Completion is reported through the same code check as the other requests, and the
            // String payload is returned on "200".
            val result = NetManager.instance.getService(Api::class.java).completeTask(map)
            if (result.code == "200") {
                return result.returnResult
            }
            if (result.code == "450") {
                // code 450 is handled on the main thread before failing
                withContext(Dispatchers.Main) { apiCall2() }
            }
            throw ApiException(result.code, result.msg)
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            e.printStackTrace()
            when (e) {
                is IOException, is HttpException -> {
                    throw IOException("网络异常，操作失败！可能当前信号太差导致！建议您更换网络或关闭APP重试！")
                }
                is TimeoutException -> {
                    throw TimeoutException("网络超时")
                }
                is ApiException -> {
                    throw e
                }
                else -> {
                    throw Exception("网络异常，操作失败！可能当前信号太差导致！建议您更换网络或关闭APP重试！")
                }
            }
        }
    }

    /**
     * Builds exactly the same map as requestConfigValue but calls requestConfigValueString. Both
     * return ConfigCodeValue, so the two differ only in the endpoint they reach.
     */
    suspend fun requestConfigValueString(code: String, userTypeCode: String = "COMMON"): ConfigCodeValue {
        try {
            val map = mutableMapOf(
                "code" to code,
                "userTypeCode" to userTypeCode
            )
            // The same "COMMON" default applies here, so the two config lookups send identical
            // bodies for identical arguments.
            val result = NetManager.instance.getService(Api::class.java).requestConfigValueString(map)
            if (result.code == "200") {
                return result.returnResult
            }
            if (result.code == "450") {
                // code 450 is handled on the main thread before failing
                withContext(Dispatchers.Main) { apiCall2() }
            }
            throw ApiException(result.code, result.msg)
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            e.printStackTrace()
            when (e) {
                is IOException, is HttpException -> {
                    throw IOException("网络异常，操作失败！可能当前信号太差导致！建议您更换网络或关闭APP重试！")
                }
                is TimeoutException -> {
                    throw TimeoutException("网络超时")
                }
                is ApiException -> {
                    throw e
                }
                else -> {
                    throw Exception("网络异常，操作失败！可能当前信号太差导致！建议您更换网络或关闭APP重试！")
                }
            }
        }
    }


    /**
     * Takes no parameters at all and returns the ConfigCodeValue payload, with the same "200" and
     * "450" handling as the other requests.
     */
    suspend fun requestNoTokenConfigValue(): ConfigCodeValue {
        try {
            val result = NetManager.instance.getService(Api::class.java).requestNoTokenConfigValue()
            if (result.code == "200") {
                return result.returnResult
            }
            if (result.code == "450") {
                // code 450 is handled on the main thread before failing
                withContext(Dispatchers.Main) { apiCall2() }
            }
            throw ApiException(result.code, result.msg)
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            e.printStackTrace()
            when (e) {
                is IOException, is HttpException -> {
                    throw IOException("网络异常，操作失败！可能当前信号太差导致！建议您更换网络或关闭APP重试！")
                }
                is TimeoutException -> {
                    throw TimeoutException("网络超时")
                }
                is ApiException -> {
                    throw e
                }
                else -> {
                    throw Exception("网络异常，操作失败！可能当前信号太差导致！建议您更换网络或关闭APP重试！")
                }
            }
        }
    }

    /**
     * All six arguments are forwarded unchanged under keys with the same names. calledType stays
     * an Int in the map while the others are strings.
     */
    suspend fun requestBindPrivacyPhone(
        callerPhone: String,
        calledPhone: String,
        calledType: Int,
        bizNumber: String,
        sceneCode: String,
        calledCode: String
    ): BindPrivacyPhoneResult {
        try {
            val maps = mutableMapOf(
                "callerPhone" to callerPhone,
                "calledPhone" to calledPhone,
                "calledType" to calledType,
                "bizNumber" to bizNumber,
                "sceneCode" to sceneCode,
                "calledCode" to calledCode
            )
            calledCode.length
            // The map is sent as it was built; no argument is checked for blank or malformed
            // numbers here, so any such error comes back as a server code or an HTTP failure.
            val result = NetManager.instance.getService(Api::class.java).bindPrivacyPhone(maps)
            if (result.code == "200") {
                return result.returnResult
            }
            if (result.code == "450") {
                // code 450 is handled on the main thread before failing
                withContext(Dispatchers.Main) { apiCall2() }
            }
            throw ApiException(result.code, result.msg)
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            e.printStackTrace()
            when (e) {
                is IOException, is HttpException -> {
                    throw IOException("网络异常，操作失败！可能当前信号太差导致！建议您更换网络或关闭APP重试！")
                }
                is TimeoutException -> {
                    throw TimeoutException("网络超时")
                }
                is ApiException -> {
                    throw e
                }
                else -> {
                    throw Exception("网络异常，操作失败！可能当前信号太差导致！建议您更换网络或关闭APP重试！")
                }
            }
        }
    }

    /**
     * Needs no input and returns the FaceInfoResult payload on "200".
     */
    suspend fun requestFaceInfo(): FaceInfoResult {
        try {
            val result = NetManager.instance.getService(Api::class.java).requestFaceInfo()
            if (result.code == "200") {
                return result.returnResult
            }
            if (result.code == "450") {
                // code 450 is handled on the main thread before failing
                withContext(Dispatchers.Main) { apiCall2() }
            }
            throw ApiException(result.code, result.msg)
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            e.printStackTrace()
            when (e) {
                is IOException, is HttpException -> {
                    throw IOException("网络异常，操作失败！可能当前信号太差导致！建议您更换网络或关闭APP重试！")
                }
                is TimeoutException -> {
                    // As in every method here, the message is fixed, so callers cannot tell one
                    // timeout source from another by its text.
                    throw TimeoutException("网络超时")
                }
                is ApiException -> {
                    throw e
                }
                else -> {
                    throw Exception("网络异常，操作失败！可能当前信号太差导致！建议您更换网络或关闭APP重试！")
                }
            }
        }
    }

    suspend fun updatePortrait(orderNo: String): Any {
        try {
            // The caller's orderNo is sent under the key "seqNo", so the parameter name and the
            // wire key differ.
            val params = mutableMapOf(
                "seqNo" to orderNo
            )
            val result = NetManager.instance.getService(Api::class.java).updatePortrait(params)
            if (result.code == "200") {
                // The payload type is Any, so callers that need its content must check and cast it
                // themselves.
                return result.returnResult
            }
            if (result.code == "450") {
                // code 450 is handled on the main thread before failing
                withContext(Dispatchers.Main) { apiCall2() }
            }
            throw ApiException(result.code, result.msg)
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            e.printStackTrace()
            when (e) {
                is IOException, is HttpException -> {
                    throw IOException("网络异常，操作失败！可能当前信号太差导致！建议您更换网络或关闭APP重试！")
                }
                is TimeoutException -> {
                    throw TimeoutException("网络超时")
                }
                is ApiException -> {
                    throw e
                }
                else -> {
                    // Any other failure, for example an IllegalStateException raised while
                    // decoding or a failure inside apiCall2, leaves this method as a plain
                    // Exception with the fixed network message.
                    throw Exception("网络异常，操作失败！可能当前信号太差导致！建议您更换网络或关闭APP重试！")
                }
            }
        }
    }
}
