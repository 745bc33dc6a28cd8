/*
 * Sends requests for coupon lookup, freight quotes, cargo service types, load-order creation,
 * payment info, default and matched origin addresses, address validation and order detail, and
 * hands each payload back as a typed result. Each suspend method fetches the Api service from the
 * NetManager singleton on every call, builds either a key-value map or a JSON RequestBody, awaits
 * the response and branches on its string code. A "450" code runs the inherited apiCall2 on the
 * main dispatcher before the error is raised. The class declares no fields, so no state is carried
 * from one call to the next.
 */
package com.lanvozo.shipper.page.trivial.repository

import com.lanvozo.shipper.base.vm.JBaseDepository
import com.lanvozo.shipper.bean.ApiException
import com.lanvozo.shipper.bean.zero.AddrValidateResult
import com.lanvozo.shipper.bean.zero.AddressInfo
import com.lanvozo.shipper.bean.zero.CouponEntity
import com.lanvozo.shipper.bean.zero.ListByCodeEntity
import com.lanvozo.shipper.bean.zero.MatchZeroFromBean
import com.lanvozo.shipper.bean.zero.ParamOfSendCargo
import com.lanvozo.shipper.bean.zero.TrivalOrderDetail
import com.lanvozo.shipper.bean.zero.ZeroLoadFreightBean
import com.lanvozo.shipper.bean.zero.ZeroOrderCreateEntivity
import com.lanvozo.shipper.net.Api
import com.google.gson.Gson
import com.weldevo.base.net.NetManager
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import retrofit2.HttpException
import java.io.IOException
import java.util.concurrent.TimeoutException

/**
 * Repository for the trivial-order screens. Every method follows one pattern: call the Api
 * service, return returnResult only on code "200", and turn any other outcome into an exception.
 * Callers get IOException, TimeoutException, ApiException or a plain Exception, never a null-coded
 * response; a cancellation is rethrown as it is.
 */
class TrivialFragRepository : JBaseDepository() {

    /**
     * Asks for coupons for a pickup code and amount. The map mixes value types: lineType stays an
     * Int while the other three are Strings, so how each value is encoded is left to the Api
     * declaration.
     */
    suspend fun getCoupon(
        pickUpCode: String,
        amount: String,
        lineType: Int,
        specialLineCode: String
    ): List<CouponEntity> {
        try {
            val apiService = NetManager.getInstance().getService(Api::class.java)

            val bodyMap =
                mapOf(
                    "pickUpCode" to pickUpCode,
                    "amount" to amount,
                    "lineType" to lineType,
                    "specialLineCode" to specialLineCode
                )
            val response = apiService.getCoupon(bodyMap)
            // Codes are compared as strings, so only "200" succeeds. Any other code, including
            // "450", falls through to an ApiException carrying the server's code and msg.
            if (response.code == "200") {
                return response.returnResult
            } else if (response.code == "450") {
                // For "450", apiCall2 runs on the main dispatcher and is awaited before the throw
                // below. Whatever it does finishes before the caller sees ApiException("450",
                // msg).
                withContext(Dispatchers.Main) {
                    apiCall2()
                }
            }
            // This throw is caught by the catch below, which rethrows an ApiException unchanged.
            // For example, code "500" with msg "x" reaches the caller as ApiException("500", "x").
            throw ApiException(response.code, response.msg)
        } catch (e: Exception) {
            // Kotlin's CancellationException is itself an Exception. Without this line a cancelled
            // coroutine would be turned into the generic Exception below and would no longer
            // propagate as a cancellation.
            if (e is CancellationException) throw e
            // Only the stack trace is printed. The exceptions thrown below carry no cause, so
            // callers never see the original type or message.
            e.printStackTrace()
            // HttpException and every IOException collapse into one IOException. Its message tells
            // the user the network failed, the signal may be poor, and to switch networks or
            // restart the app. A java.net.SocketTimeoutException is also an IOException, so socket
            // timeouts take this branch; only java.util.concurrent.TimeoutException reaches the
            // timeout branch.
            if (e is IOException || e is HttpException) {
                throw IOException("网络异常，操作失败！可能当前信号太差导致！建议您更换网络或关闭APP重试！")
            } else if (e is TimeoutException) {
                //判断是否为超时
                throw TimeoutException("网络超时")
            } else if (e is ApiException) {
                throw e
            } else {
                // Any other exception ends here with the same user-facing text, but as a plain
                // Exception. A caller that catches only IOException will not catch it.
                throw Exception("网络异常，操作失败！可能当前信号太差导致！建议您更换网络或关闭APP重试！")
            }
        }
    }

    /**
     * Passes the caller's map through untouched. Which keys the freight quote needs is decided by
     * the caller and the Api declaration.
     */
    suspend fun zeroLoadFreight(
        param: Map<String, Any>
    ): ZeroLoadFreightBean {
        // Same flow as getCoupon: the return on "200" is the only successful exit, and every other
        // path leaves through the catch.
        try {
            val apiService = NetManager.getInstance().getService(Api::class.java)
            val response = apiService.zeroLoadFreight(param)
            if (response.code == "200") {
                return response.returnResult
            } else if (response.code == "450") {
                withContext(Dispatchers.Main) {
                    apiCall2()
                }
            }
            throw ApiException(response.code, response.msg)
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            e.printStackTrace()
            if (e is IOException || e is HttpException) {
                throw IOException("网络异常，操作失败！可能当前信号太差导致！建议您更换网络或关闭APP重试！")
            } else if (e is TimeoutException) {
                //判断是否为超时
                throw TimeoutException("网络超时")
            } else if (e is ApiException) {
                throw e
            } else {
                throw Exception("网络异常，操作失败！可能当前信号太差导致！建议您更换网络或关闭APP重试！")
            }
        }
    }

    /**
     * Sends the ParamOfSendCargo as an application/json body built with a fresh Gson instance.
     */
    suspend fun sendCargoServiceType(
        createSendCargoParam: ParamOfSendCargo
    ): List<ListByCodeEntity> {
        // Serialization runs before the try. An exception from Gson here reaches the caller as it
        // is, not as the network-error Exception.
        val json = Gson().toJson(createSendCargoParam)
            .toRequestBody("application/json".toMediaType())
        try {
            val apiService = NetManager.getInstance().getService(Api::class.java)
            val response = apiService.sendCargoServiceType(json)
            if (response.code == "200") {
                return response.returnResult
            } else if (response.code == "450") {
                withContext(Dispatchers.Main) {
                    apiCall2()
                }
            }
            throw ApiException(response.code, response.msg)
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            e.printStackTrace()
            if (e is IOException || e is HttpException) {
                throw IOException("网络异常，操作失败！可能当前信号太差导致！建议您更换网络或关闭APP重试！")
            } else if (e is TimeoutException) {
                //判断是否为超时
                throw TimeoutException("网络超时")
            } else if (e is ApiException) {
                throw e
            } else {
                throw Exception("网络异常，操作失败！可能当前信号太差导致！建议您更换网络或关闭APP重试！")
            }
        }
    }

    @Throws(ApiException::class, IOException::class, TimeoutException::class)
    suspend fun createZeroLoad(param: Map<String, Any>): String {
        try {
            val apiService = NetManager.getInstance().getService(Api::class.java)
            val response = apiService.createZeroLoad(param)
            if (response.code == "200") {
                // On success the server's returnResult is handed back as a String.
                return response.returnResult
            } else if (response.code == "450") {
                withContext(Dispatchers.Main) {
                    apiCall2()
                }
            }
            throw ApiException(response.code, response.msg)
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            e.printStackTrace()
            if (e is IOException || e is HttpException) {
                throw IOException("网络异常，操作失败！可能当前信号太差导致！建议您更换网络或关闭APP重试！")
            } else if (e is TimeoutException) {
                //判断是否为超时
                throw TimeoutException("网络超时")
            } else if (e is ApiException) {
                throw e
            } else {
                throw Exception("网络异常，操作失败！可能当前信号太差导致！建议您更换网络或关闭APP重试！")
            }
        }
    }

    /**
     * Passes orderNumber straight to payinfo, with no map or body built here.
     */
    suspend fun payInfo(orderNumber: String): ZeroOrderCreateEntivity {
        try {
            val apiService = NetManager.getInstance().getService(Api::class.java)
            val response = apiService.payinfo(orderNumber)
            if (response.code == "200") {
                return response.returnResult
            } else if (response.code == "450") {
                withContext(Dispatchers.Main) {
                    apiCall2()
                }
            }
            throw ApiException(response.code, response.msg)
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            e.printStackTrace()
            if (e is IOException || e is HttpException) {
                throw IOException("网络异常，操作失败！可能当前信号太差导致！建议您更换网络或关闭APP重试！")
            } else if (e is TimeoutException) {
                //判断是否为超时
                throw TimeoutException("网络超时")
            } else if (e is ApiException) {
                throw e
            } else {
                throw Exception("网络异常，操作失败！可能当前信号太差导致！建议您更换网络或关闭APP重试！")
            }
        }
    }


    /**
     * Takes no arguments, so nothing from the caller goes into the request.
     */
    suspend fun getDefaultFromAddress(): AddressInfo {
        try {
            val apiService = NetManager.getInstance().getService(Api::class.java)
            val response = apiService.getDefaultFromAddress()
            if (response.code == "200") {
                return response.returnResult
            } else if (response.code == "450") {
                withContext(Dispatchers.Main) {
                    apiCall2()
                }
            }
            throw ApiException(response.code, response.msg)
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            e.printStackTrace()
            if (e is IOException || e is HttpException) {
                throw IOException("网络异常，操作失败！可能当前信号太差导致！建议您更换网络或关闭APP重试！")
            } else if (e is TimeoutException) {
                //判断是否为超时
                throw TimeoutException("网络超时")
            } else if (e is ApiException) {
                throw e
            } else {
                throw Exception("网络异常，操作失败！可能当前信号太差导致！建议您更换网络或关闭APP重试！")
            }
        }
    }

    suspend fun matchZeroFrom(lng: Double, lat: Double, detailedAddress: String): MatchZeroFromBean {
        try {
            val apiService = NetManager.getInstance().getService(Api::class.java)
            // lng and lat go into the map as Double values, for example 121.47 and 31.23, not as
            // strings.
            val bodyMap = mapOf("lng" to lng, "lat" to lat, "detailedAddress" to detailedAddress)
            val response = apiService.matchZeroFrom(bodyMap)
            if (response.code == "200") {
                return response.returnResult
            } else if (response.code == "450") {
                withContext(Dispatchers.Main) {
                    apiCall2()
                }
            }
            throw ApiException(response.code, response.msg)
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            e.printStackTrace()
            if (e is IOException || e is HttpException) {
                throw IOException("网络异常，操作失败！可能当前信号太差导致！建议您更换网络或关闭APP重试！")
            } else if (e is TimeoutException) {
                //判断是否为超时
                throw TimeoutException("网络超时")
            } else if (e is ApiException) {
                throw e
            } else {
                throw Exception("网络异常，操作失败！可能当前信号太差导致！建议您更换网络或关闭APP重试！")
            }
        }
    }

    @Throws(ApiException::class, IOException::class, TimeoutException::class)
    suspend fun createAddressFromLastPrice(obj: JSONObject): AddrValidateResult? {
        val mJson = obj.toString().toRequestBody("application/json".toMediaType())
        try {
            val apiService = NetManager.getInstance().getService(Api::class.java)
            val response = apiService.createAddressFromLastPrice(mJson)
            if (response.code == "200") {
                // The declared return type is nullable, so callers must handle null even when the
                // code is "200".
                return response.returnResult
            } else if (response.code == "450") {
                withContext(Dispatchers.Main) {
                    apiCall2()
                }
            }
            throw ApiException(response.code, response.msg)
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            e.printStackTrace()
            if (e is IOException || e is HttpException) {
                throw IOException("网络异常，操作失败！可能当前信号太差导致！建议您更换网络或关闭APP重试！")
            } else if (e is TimeoutException) {
                //判断是否为超时
                throw TimeoutException("网络超时")
            } else if (e is ApiException) {
                throw e
            } else {
                throw Exception("网络异常，操作失败！可能当前信号太差导致！建议您更换网络或关闭APP重试！")
            }
        }
    }

    /**
     * Callers pass the bare order number, and this method sends it under the key
     * zeroLoadOrderNumber.
     */
    suspend fun zeroOrderDetail(orderNumber: String): TrivalOrderDetail {
        try {
            val apiService = NetManager.getInstance().getService(Api::class.java)
            val map = mapOf("zeroLoadOrderNumber" to orderNumber)
            val response = apiService.zeroOrderDetail(map)
            if (response.code == "200") {
                return response.returnResult
            } else if (response.code == "450") {
                withContext(Dispatchers.Main) {
                    apiCall2()
                }
            }
            throw ApiException(response.code, response.msg)
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            e.printStackTrace()
            // Errors follow the same mapping as every other method. A detail screen can therefore
            // handle IOException, TimeoutException, ApiException and plain Exception the same way
            // the creation screens do.
            if (e is IOException || e is HttpException) {
                throw IOException("网络异常，操作失败！可能当前信号太差导致！建议您更换网络或关闭APP重试！")
            } else if (e is TimeoutException) {
                //判断是否为超时
                throw TimeoutException("网络超时")
            } else if (e is ApiException) {
                throw e
            } else {
                throw Exception("网络异常，操作失败！可能当前信号太差导致！建议您更换网络或关闭APP重试！")
            }
        }
    }
}
