/*
 * Wraps the unload-screen network queries and keeps the last selected FB code on the device. Each
 * suspend method builds a request (a Gson-serialized bean or a plain map), gets the Api service
 * from NetManager, and returns data only when the response code is "200". A "450" code first runs
 * apiCall2 on the main dispatcher. After that, every non-200 reply becomes an ApiException. All
 * methods share one catch policy: cancellation is rethrown, and transport failures become
 * fixed-message IOException or TimeoutException. ApiException passes through, and anything else
 * becomes a generic Exception.
 */
package com.lanvozo.shipper.page.trivial.repository

import com.lanvozo.shipper.base.vm.JBaseDepository
import com.lanvozo.shipper.bean.ApiException
import com.lanvozo.shipper.bean.CommonBaseEntity
import com.lanvozo.shipper.bean.UnloadAddress
import com.lanvozo.shipper.bean.zero.ListByCodeEntity
import com.lanvozo.shipper.bean.zero.NetPickUpBean
import com.lanvozo.shipper.bean.zero.ParamOfAddress
import com.lanvozo.shipper.bean.zero.ParamOfPickUp
import com.lanvozo.shipper.bean.zero.PickUpBean
import com.lanvozo.shipper.net.Api
import com.google.gson.Gson
import com.weldevo.base.net.NetManager
import com.weldevo.base.utils.DataStoreUtils
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.HttpException
import java.io.IOException
import java.util.concurrent.TimeoutException

class UnloadRepository : JBaseDepository() {

    companion object {
        /**
         * Shared by the getter and the setter, so both read and write the same DataStoreUtils
         * entry.
         */
        private const val SAVE_LAST_SELECT_FB_KEY = "UnloadRepository_LastSelectFBCode"
    }

    /**
     * 获取上次选中的 Fb 码
     */
    fun getLastSelectFBCode(): String {
        // Blocks the calling thread until the value is read, passing "" as the fallback when
        // nothing has been saved.
        return DataStoreUtils.getInstance().getDataBlocking(SAVE_LAST_SELECT_FB_KEY, "")
    }

    /**
     * 保存选中的 Fb码
     */
    fun saveLastSelectFBCode(code: String) {
        // Writes under the same single key, so each save replaces the previous code and only the
        // latest selection is kept.
        DataStoreUtils.getInstance().putData(SAVE_LAST_SELECT_FB_KEY, code)
    }

    /**
     * 获取自提类型
     */
    suspend fun pickServiceType(paramOfAddress: ParamOfAddress): List<ListByCodeEntity?> {
        try {
            // A fresh Gson instance serializes the bean, and it is sent as an application/json
            // request body.
            val json = Gson().toJson(paramOfAddress)
            val requestBody = json.toRequestBody("application/json".toMediaType())
            val api = NetManager.getInstance().getService(Api::class.java)
            val response = api.pickServiceType(requestBody)
            if (response.code == "200") {
                return response.returnResult
            } else if (response.code == "450") {
                // For "450", apiCall2 runs on the main dispatcher, and execution then still falls
                // through to the throw below, so callers see a failure for this code too.
                withContext(Dispatchers.Main) {
                    apiCall2()
                }
            }
            throw ApiException(response.code, response.msg)
        } catch (e: Exception) {
            // Rethrown first so that cancelling the calling coroutine is not reported as a network
            // error.
            if (e is CancellationException) throw e
            e.printStackTrace()
            // Retrofit's HttpException (a non-2xx HTTP status) and I/O errors are replaced by one
            // fixed user-facing message; the original exception is only printed.
            if (e is IOException || e is HttpException) {
                throw IOException("网络异常，操作失败！可能当前信号太差导致！建议您更换网络或关闭APP重试！")
            } else if (e is TimeoutException) {
                throw TimeoutException("网络超时")
            }
            // The ApiException thrown inside the try lands here and keeps its server code and
            // message, unless an earlier check matched it first.
            if (e is ApiException) {
                throw e
            }
            // Every remaining exception, such as a JSON parsing failure, is reported with the same
            // generic network message.
            throw Exception("网络异常，操作失败！可能当前信号太差导致！建议您更换网络或关闭APP重试！")
        }
    }

    suspend fun takePickUp(paramOfPickUp: ParamOfPickUp): PickUpBean {
        // Assigned only on the "200" path; every other path leaves through an exception, so it is
        // definitely set after the try.
        val returnResult: NetPickUpBean?
        try {
            val json = Gson().toJson(paramOfPickUp)
            val requestBody = json.toRequestBody("application/json".toMediaType())
            val api = NetManager.getInstance().getService(Api::class.java)
            val response = api.takePickUp(requestBody)
            if (response.code == "200") {
                returnResult = response.returnResult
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
            } else if (e is TimeoutException) {
                throw TimeoutException("网络超时")
            }
            if (e is ApiException) {
                throw e
            }
            throw Exception("网络异常，操作失败！可能当前信号太差导致！建议您更换网络或关闭APP重试！")
        }
        // This check runs after the catch, so the "-1" ApiException for an empty "200" reply
        // reaches the caller unwrapped.
        if (returnResult == null) {
            throw ApiException("-1", "无数据")
        }
        // Copies both lists into PickUpBean, with carrierOrganDTOList exposed as carrierOrgan.
        return PickUpBean(
            pickUpCenterList = returnResult.pickUpCenterList,
            carrierOrgan = returnResult.carrierOrganDTOList
        )
    }

    /**
     * 查询零担到货的目的地
     */
    suspend fun zeroLoadToAddress(
        keyWorld: String,
        deliveryType: Int,
        cityId: String,
        cityLevel: String,
        pickUpList: List<Map<String, Any>>,
        targetCusCode: String = "",
        specialLineType: Int = -1
    ): List<UnloadAddress> {
        try {
            // The map is passed directly to the Api call rather than serialized here.
            val json = mutableMapOf(
                "keyWorld" to keyWorld,
                "deliveryType" to deliveryType,
                "cityId" to cityId,
                "cityLevel" to cityLevel,
                "pickUpList" to pickUpList
            )
            val result: CommonBaseEntity<List<UnloadAddress>>
            // The plain query is used only when targetCusCode is "" and specialLineType is -1. For
            // example, "" with specialLineType 1 goes to the assign query.
            if (targetCusCode.isEmpty() && specialLineType == -1) {
                val api = NetManager.getInstance().getService(Api::class.java)
                result = api.zeroLoadToAddress(json)
            } else {
                val api = NetManager.getInstance().getService(Api::class.java)
                // The assign query sends only targetCusCode and keyWorld; deliveryType, cityId,
                // cityLevel and pickUpList are not included.
                val allotJson = mutableMapOf(
                    "targetCusCode" to targetCusCode,
                    "keyWorld" to keyWorld
                )
                // The assign endpoint's result is cast to the same response type, so both branches
                // share the code check below.
                result = api.zeroLoadAssignToAddress(allotJson) as CommonBaseEntity<List<UnloadAddress>>
            }
            if (result.code == "200") {
                return result.returnResult
            } else if (result.code == "450") {
                withContext(Dispatchers.Main) {
                    apiCall2()
                }
            }
            throw ApiException(result.code, result.msg)
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            e.printStackTrace()
            if (e is IOException || e is HttpException) {
                throw IOException("网络异常，操作失败！可能当前信号太差导致！建议您更换网络或关闭APP重试！")
            } else if (e is TimeoutException) {
                throw TimeoutException("网络超时")
            }
            if (e is ApiException) {
                throw e
            }
            throw Exception("网络异常，操作失败！可能当前信号太差导致！建议您更换网络或关闭APP重试！")
        }
    }

    /**
     * 查询零担送货的地址
     */
    suspend fun zeroLoadFromAddress(
        keyWorld: String,
        targetCusCode: String = "",
        specialLineType: Int = -1
    ): List<UnloadAddress> {
        try {
            // Typed as Map<String, Any> so that the Int lineType can be added next to the String
            // entries.
            val json = mutableMapOf<String, Any>(
                "keyWorld" to keyWorld,
            )
            // A non-empty targetCusCode adds itself and lineType 2, but this map is only sent on
            // the plain branch below.
            if(targetCusCode.isNotEmpty()) {
                json["targetCusCode"] = targetCusCode
                json["lineType"] = 2
            }
            val result: CommonBaseEntity<List<UnloadAddress>>
            // Here the choice depends only on specialLineType. Any value other than -1 uses the
            // assign query even when targetCusCode is "", so ("abc", "", 0) sends targetCusCode ""
            // and keyWorld "abc".
            if (specialLineType != -1) {
                val api = NetManager.getInstance().getService(Api::class.java)
                val allotJson = mutableMapOf(
                    "targetCusCode" to targetCusCode,
                    "keyWorld" to keyWorld
                )
                result = api.zeroLoadAssignToAddress(allotJson) as CommonBaseEntity<List<UnloadAddress>>
            } else {
                val api = NetManager.getInstance().getService(Api::class.java)
                result = api.zeroLoadFromAddress(json)
            }

            // Same result handling as the other queries: "200" returns the list, "450" runs
            // apiCall2 first, and every non-200 code ends in an ApiException.
            if (result.code == "200") {
                return result.returnResult
            } else if (result.code == "450") {
                withContext(Dispatchers.Main) {
                    apiCall2()
                }
            }
            throw ApiException(result.code, result.msg)
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            e.printStackTrace()
            if (e is IOException || e is HttpException) {
                throw IOException("网络异常，操作失败！可能当前信号太差导致！建议您更换网络或关闭APP重试！")
            } else if (e is TimeoutException) {
                throw TimeoutException("网络超时")
            }
            if (e is ApiException) {
                throw e
            }
            throw Exception("网络异常，操作失败！可能当前信号太差导致！建议您更换网络或关闭APP重试！")
        }
    }
}
