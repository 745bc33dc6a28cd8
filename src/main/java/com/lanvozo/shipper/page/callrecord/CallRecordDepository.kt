/*
 * Wraps three backend calls on the Api service from NetManager: a paged call-record list, an order
 * remark upload and setting an order's isTop flag. Each method puts its arguments in a
 * string-keyed map, awaits the endpoint and returns returnResult only when code is "200". Any
 * other code becomes an ApiException, and code "450" first runs apiCall2 on the main dispatcher.
 */
package com.lanvozo.shipper.page.callrecord

import com.lanvozo.shipper.base.vm.JBaseDepository
import com.lanvozo.shipper.bean.ApiException
import com.lanvozo.shipper.bean.CallRecodeEntity
import com.lanvozo.shipper.net.Api
import com.weldevo.base.net.NetManager
import java.io.IOException
import java.util.concurrent.TimeoutException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException

class CallRecordDepository : JBaseDepository() {
    suspend fun callRecord(
        state: String,
        pageIndex: Int,
        skip: Int
    ): MutableList<CallRecodeEntity>? {
        try {
            // The pageIndex argument is sent under the "pageSize" key, not under a key of its own,
            // next to skip.
            val map: MutableMap<String, Any> = mutableMapOf(
                "state" to state,
                "pageSize" to pageIndex,
                "skip" to skip,
            )
            var mApiService = NetManager.instance.getService(Api::class.java)
            var data =
                mApiService.callRecord(map)
            return if (data.code == "200") {
                // A success with a null returnResult yields null rather than an empty list, so
                // callers must handle both.
                data.returnResult?.toMutableList()
            } else {
                // After apiCall2 runs on the main thread, the ApiException below is still thrown,
                // so the caller sees the failure either way.
                if (data.code == "450") {
                    withContext(Dispatchers.Main) {
                        apiCall2()
                    }
                }
                throw ApiException(
                    data.code,
                    data.msg
                )
            }
        } catch (e: Exception) {
            // Cancellation must escape untouched. The kotlinx CancellationException is an
            // IllegalStateException, so without this line it would reach the else branch and be
            // reported as a network error, which breaks coroutine cancellation.
            if (e is CancellationException) throw e
            e.printStackTrace()
            // Every failure but a cancellation is rethrown as one of four types. ApiException
            // passes through unchanged with the server code and msg, IO and HTTP errors become
            // IOException, and anything else loses its original type.
            when (e) {
                is IOException, is HttpException -> throw IOException("网络异常，操作失败！可能当前信号太差导致！建议您更换网络或关闭APP重试！")
                is TimeoutException -> throw TimeoutException("网络超时")
                //code错误
                is ApiException -> throw e
                else -> throw Exception("网络异常，操作失败！可能当前信号太差导致！建议您更换网络或关闭APP重试！")
            }

        }
    }

    /**
     * 上传备注
     */
    suspend fun uploadRemark(orderNumber: String, driverCode: String, otherRemark: String, freight: String): Any? {
        try {
            var remark = ""
            // A non-empty freight is put in front with the per-trip unit: freight "300" and
            // otherRemark "call first" give the remark "300元/趟，call first". An empty freight
            // leaves remark equal to otherRemark.
            if(freight.length>0){
                remark = freight + "元/趟，"+ otherRemark
            }else{
                remark = otherRemark
            }
            // The server receives the combined remark and also the separate otherRemark and
            // freight values.
            val map: MutableMap<String, Any> = mutableMapOf(
                "orderNumber" to orderNumber,
                "driverCode" to driverCode,
                "otherRemark" to otherRemark,
                "remark" to remark,
                "freight" to freight
            )
            var mApiService = NetManager.instance.getService(Api::class.java)
            var data =
                mApiService.uploadReamrk(map)
            return if (data.code == "200") {
                data.returnResult
            } else {
                if (data.code == "450") {
                    withContext(Dispatchers.Main) {
                        apiCall2()
                    }
                }
                throw ApiException(
                    data.code,
                    data.msg
                )
            }
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            e.printStackTrace()
            // This uses the same exception mapping as callRecord, so callers catch the same types
            // from every method here.
            when (e) {
                is IOException, is HttpException -> throw IOException("网络异常，操作失败！可能当前信号太差导致！建议您更换网络或关闭APP重试！")
                is TimeoutException -> throw TimeoutException("网络超时")
                //code错误
                is ApiException -> throw e
                else -> throw Exception("网络异常，操作失败！可能当前信号太差导致！建议您更换网络或关闭APP重试！")
            }

        }
    }


    /**
     * 置顶
     */
    suspend fun toTopRecord(orderNumber : String, isTop : Int): Any? {
        try {
            // isTop is passed through as the caller's Int without any range check.
            val map: MutableMap<String, Any> = mutableMapOf(
                "orderNumber" to orderNumber,
                "isTop" to isTop
            )
            var mApiService = NetManager.instance.getService(Api::class.java)
            var data =
                mApiService.toTopRecord(map)
            return if (data.code == "200") {
                data.returnResult
            } else {
                if (data.code == "450") {
                    withContext(Dispatchers.Main) {
                        apiCall2()
                    }
                }
                throw ApiException(
                    data.code,
                    data.msg
                )
            }
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            e.printStackTrace()
            when (e) {
                is IOException, is HttpException -> throw IOException("网络异常，操作失败！可能当前信号太差导致！建议您更换网络或关闭APP重试！")
                is TimeoutException -> throw TimeoutException("网络超时")
                //code错误
                is ApiException -> throw e
                else -> throw Exception("网络异常，操作失败！可能当前信号太差导致！建议您更换网络或关闭APP重试！")
            }

        }
    }
}
