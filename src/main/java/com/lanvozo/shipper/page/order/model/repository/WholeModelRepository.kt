/*
 * Turns a set of Api endpoints into suspend methods that either return the response's returnResult
 * or throw. Every method follows the same path: it gets the Api service from NetManager, sends the
 * request and accepts only a code of "200". On any other code it throws ApiException with the
 * response's code and msg, first running apiCall2 on the main dispatcher when the code is "450". A
 * shared catch shape then reshapes failures, so callers see cancellation, ApiException,
 * IOException, TimeoutException or a plain Exception with a fixed message. No state is kept
 * between calls, so the methods need no particular call order.
 */
package com.lanvozo.shipper.page.order.model.repository

import com.lanvozo.shipper.base.vm.JBaseDepository
import com.lanvozo.shipper.bean.AdvertisingContent
import com.lanvozo.shipper.bean.ApiException
import com.lanvozo.shipper.bean.BannerContent
import com.lanvozo.shipper.bean.SysConfigInfo
import com.lanvozo.shipper.bean.TemplateDetailBean
import com.lanvozo.shipper.bean.WholeModelBean
import com.lanvozo.shipper.net.Api
import com.weldevo.base.net.NetManager
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import java.io.IOException
import java.util.concurrent.TimeoutException

/**
 * Every method here is suspend and may switch to Dispatchers.Main, so callers must invoke them
 * from a coroutine.
 */
class WholeModelRepository : JBaseDepository() {

    /**
     * Requests one page of WholeModelBean items. For example, pageSize 20 and skip 40 are sent as
     * the map {"pageSize": 20, "skip": 40}.
     */
    suspend fun load(
        pageSize: Int,
        skip: Int
    ): List<WholeModelBean> {
        return try {
            // The service is looked up on every call rather than kept in a field, so the
            // repository holds no network state of its own.
            val shipperApi = NetManager.getInstance().getService(Api::class.java)

            val requestMap = mutableMapOf<String, Any>(
                "pageSize" to pageSize,
                "skip" to skip
            )
            val response =
                shipperApi.load(requestMap)
            // Codes are compared as strings, so only exactly "200" counts as success and any other
            // value takes the error branch.
            if (response.code == "200") {
                response.returnResult
            } else {
                if (response.code == "450") {
                    // withContext suspends until apiCall2 has finished on the main dispatcher, so
                    // that work completes before the ApiException below reaches the caller.
                    withContext(Dispatchers.Main) {
                        apiCall2()
                    }
                }
                // This throw is caught by the catch below as well. It leaves that catch unchanged
                // through the ApiException check, provided it matches none of the checks before
                // that one.
                throw ApiException(response.code, response.msg)
            }
        } catch (e: Exception) {
            // Cancellation is rethrown before anything else, so a cancelled coroutine is neither
            // logged nor turned into a network-error message.
            if (e is CancellationException) throw e
            e.printStackTrace()
            // IO failures and HttpException, which Retrofit raises for non-2xx replies, are both
            // replaced by a new IOException carrying one fixed message. Callers therefore cannot
            // tell these two cases apart by message.
            if (e is IOException || e is HttpException) {
                throw IOException("网络异常，操作失败！可能当前信号太差导致！建议您更换网络或关闭APP重试！")
            }
            // A TimeoutException is replaced by a new one with its own fixed message. It does not
            // extend IOException, so it gets past the previous check and reaches this one.
            if (e is TimeoutException) {
                throw TimeoutException("网络超时")
            }
            // The server's ApiException is passed on as the same object, so callers keep the
            // response's code and msg.
            if (e is ApiException) {
                throw e
            }
            // Anything left, such as a runtime error or an exception thrown by apiCall2, becomes a
            // plain Exception with the same fixed message as the IO case.
            throw Exception("网络异常，操作失败！可能当前信号太差导致！建议您更换网络或关闭APP重试！")
        }
    }

    /**
     * Same flow as load but with no request parameters; it returns the SysConfigInfo from
     * returnResult.
     */
    suspend fun requestTrivialShipConfig(): SysConfigInfo {
        return try {
            val shipperApi = NetManager.getInstance().getService(Api::class.java)
            val response =
                shipperApi.requestTrivialShipConfig()
            if (response.code == "200") {
                response.returnResult
            } else {
                if (response.code == "450") {
                    withContext(Dispatchers.Main) {
                        apiCall2()
                    }
                }
                throw ApiException(response.code, response.msg)
            }
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            e.printStackTrace()
            if (e is IOException || e is HttpException) {
                throw IOException("网络异常，操作失败！可能当前信号太差导致！建议您更换网络或关闭APP重试！")
            }
            if (e is TimeoutException) {
                throw TimeoutException("网络超时")
            }
            if (e is ApiException) {
                throw e
            }
            throw Exception("网络异常，操作失败！可能当前信号太差导致！建议您更换网络或关闭APP重试！")
        }
    }

    /**
     * Sends the caller's map as it is and returns returnResult typed as Any, so the caller must
     * know its real type.
     */
    suspend fun update(map: Map<String, Any>): Any {
        return try {
            val shipperApi = NetManager.getInstance().getService(Api::class.java)
            val response = shipperApi.update(map)
            if (response.code == "200") {
                response.returnResult
            } else {
                if (response.code == "450") {
                    withContext(Dispatchers.Main) {
                        apiCall2()
                    }
                }
                throw ApiException(response.code, response.msg)
            }
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            e.printStackTrace()
            if (e is IOException || e is HttpException) {
                throw IOException("网络异常，操作失败！可能当前信号太差导致！建议您更换网络或关闭APP重试！")
            }
            if (e is TimeoutException) {
                throw TimeoutException("网络超时")
            }
            if (e is ApiException) {
                throw e
            }
            throw Exception("网络异常，操作失败！可能当前信号太差导致！建议您更换网络或关闭APP重试！")
        }
    }

    /**
     * Returns the list of BannerContent from returnResult, with the same success and error rules
     * as the other methods.
     */
    suspend fun requestHomeBanners(): List<BannerContent> {
        return try {
            val shipperApi = NetManager.getInstance().getService(Api::class.java)
            // Banners are always requested with the fixed value "HOME", so this method cannot
            // fetch banners for any other value.
            val response = shipperApi.requestBanners("HOME")
            if (response.code == "200") {
                response.returnResult
            } else {
                if (response.code == "450") {
                    withContext(Dispatchers.Main) {
                        apiCall2()
                    }
                }
                throw ApiException(response.code, response.msg)
            }
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            e.printStackTrace()
            if (e is IOException || e is HttpException) {
                throw IOException("网络异常，操作失败！可能当前信号太差导致！建议您更换网络或关闭APP重试！")
            }
            if (e is TimeoutException) {
                throw TimeoutException("网络超时")
            }
            if (e is ApiException) {
                throw e
            }
            throw Exception("网络异常，操作失败！可能当前信号太差导致！建议您更换网络或关闭APP重试！")
        }
    }

    /**
     * Reports a click on the banner identified by code and returns returnResult typed as Any.
     */
    suspend fun requestBannerClick(code: String): Any {
        return try {
            val shipperApi = NetManager.getInstance().getService(Api::class.java)
            // The code is wrapped in a single-entry map under the key "code".
            val response = shipperApi.requestBannerClick(mutableMapOf("code" to code))
            if (response.code == "200") {
                response.returnResult
            } else {
                if (response.code == "450") {
                    withContext(Dispatchers.Main) {
                        apiCall2()
                    }
                }
                throw ApiException(response.code, response.msg)
            }
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            e.printStackTrace()
            if (e is IOException || e is HttpException) {
                throw IOException("网络异常，操作失败！可能当前信号太差导致！建议您更换网络或关闭APP重试！")
            }
            if (e is TimeoutException) {
                throw TimeoutException("网络超时")
            }
            if (e is ApiException) {
                throw e
            }
            throw Exception("网络异常，操作失败！可能当前信号太差导致！建议您更换网络或关闭APP重试！")
        }
    }

    /**
     * 启动广告页面
     */
    suspend fun requestAdvertisingContent(splashScreenCode: String): AdvertisingContent {
        // Passes splashScreenCode straight through and returns the AdvertisingContent from
        // returnResult. Errors follow the same mapping as in every other method.
        return try {
            val shipperApi = NetManager.getInstance().getService(Api::class.java)
            val response = shipperApi.requestAdvertisingContent(splashScreenCode)
            if (response.code == "200") {
                response.returnResult
            } else {
                if (response.code == "450") {
                    withContext(Dispatchers.Main) {
                        apiCall2()
                    }
                }
                throw ApiException(response.code, response.msg)
            }
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            e.printStackTrace()
            if (e is IOException || e is HttpException) {
                throw IOException("网络异常，操作失败！可能当前信号太差导致！建议您更换网络或关闭APP重试！")
            }
            if (e is TimeoutException) {
                throw TimeoutException("网络超时")
            }
            if (e is ApiException) {
                throw e
            }
            throw Exception("网络异常，操作失败！可能当前信号太差导致！建议您更换网络或关闭APP重试！")
        }
    }

    /**
     * Fetches a TemplateDetailBean by code with the same success and error rules.
     */
    suspend fun templateDetail(code: String): TemplateDetailBean {
        return try {
            val shipperApi = NetManager.getInstance().getService(Api::class.java)
            val response = shipperApi.templateDetail(code)
            if (response.code == "200") {
                response.returnResult
            } else {
                if (response.code == "450") {
                    withContext(Dispatchers.Main) {
                        apiCall2()
                    }
                }
                throw ApiException(response.code, response.msg)
            }
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            e.printStackTrace()
            if (e is IOException || e is HttpException) {
                throw IOException("网络异常，操作失败！可能当前信号太差导致！建议您更换网络或关闭APP重试！")
            }
            if (e is TimeoutException) {
                throw TimeoutException("网络超时")
            }
            if (e is ApiException) {
                throw e
            }
            throw Exception("网络异常，操作失败！可能当前信号太差导致！建议您更换网络或关闭APP重试！")
        }
    }

    suspend fun templateRemove(templateCode: String): Any? {
        return try {
            val shipperApi = NetManager.getInstance().getService(Api::class.java)
            // The template code goes into a single-entry map under the key "templateCode".
            val response = shipperApi.templateRemove(mutableMapOf("templateCode" to templateCode))
            if (response.code == "200") {
                // This is the only method declared to return Any?, so a success response may yield
                // null here without a type error.
                response.returnResult
            } else {
                if (response.code == "450") {
                    withContext(Dispatchers.Main) {
                        apiCall2()
                    }
                }
                throw ApiException(response.code, response.msg)
            }
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            e.printStackTrace()
            if (e is IOException || e is HttpException) {
                throw IOException("网络异常，操作失败！可能当前信号太差导致！建议您更换网络或关闭APP重试！")
            }
            if (e is TimeoutException) {
                throw TimeoutException("网络超时")
            }
            if (e is ApiException) {
                throw e
            }
            throw Exception("网络异常，操作失败！可能当前信号太差导致！建议您更换网络或关闭APP重试！")
        }
    }
}
