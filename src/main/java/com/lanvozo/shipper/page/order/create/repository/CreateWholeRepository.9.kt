package com.lanvozo.shipper.page.order.create.repository

import com.lanvozo.shipper.base.vm.JBaseDepository
import com.lanvozo.shipper.bean.AgentBlackStatus
import com.lanvozo.shipper.bean.ApiException
import com.lanvozo.shipper.bean.CommonBaseEntity
import com.lanvozo.shipper.bean.SpecialCarInfo
import com.lanvozo.shipper.bean.SpecialPhoneInfo
import com.lanvozo.shipper.bean.SpecialPriceInfo
import com.lanvozo.shipper.net.Api
import com.weldevo.base.net.NetManager
import java.io.IOException
import java.util.concurrent.TimeoutException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException

// Each request calls the API, maps a "450" answer to a main-thread call, and turns failures
// into the app's messages.
class CreateWholeRepository : JBaseDepository() {


    /**
     * Returns returnResult only when code is "200", and it can still be null then; every other
     * outcome throws.
     */
    suspend fun requestQuickSpecialCar(params: Map<String, Any>): List<SpecialCarInfo>?{
        lateinit var entity: CommonBaseEntity<List<SpecialCarInfo>>
        try {
            try {
                entity = NetManager.getInstance().getService(Api::class.java).requestQuickSpecialCar(params)
                return if (entity.code == "200") {
                    entity.returnResult
                } else {
                    if ("450" == entity.code) {
                        // On "450", apiCall2 runs on the main thread and finishes before the
                        // ApiException below is thrown, so the caller still receives the error.
                        withContext(Dispatchers.Main, {
                            apiCall2()
                        })
                    }
                    // The inner handler catches this and rethrows it unchanged, so code and msg
                    // reach the caller.
                    throw ApiException(entity.code, entity.msg)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // A socket timeout is an IOException, so it lands here and not in the
                // TimeoutException branch. The caller gets only the fixed message. The original
                // exception appears only in the printed stack trace.
                if (e is IOException || e is HttpException) {
                    throw IOException("网络异常，操作失败！可能当前信号太差导致！建议您更换网络或关闭APP重试！")
                } else if (e is TimeoutException) {
                    throw TimeoutException("网络超时")
                } else if (e is ApiException) {
                    throw e
                }
                // Any exception type not matched above is replaced by this generic message.
                throw Exception("网络异常，操作失败！可能当前信号太差导致！建议您更换网络或关闭APP重试！")
            }
        } catch (e:Exception){
            // The outer handler only rethrows. All mapping happens in the inner catch.
            throw e
        }

    }

    /**
     * Same flow as requestQuickSpecialCar, for the phone request.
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
     * Same flow. userId and isWhite are passed through as given, nulls included.
     */
    suspend fun requestAgentBlackStatus(userId:String?, isWhite:Int?):AgentBlackStatus?{
        lateinit var entity: CommonBaseEntity<AgentBlackStatus>
        try {
            try {
                entity = NetManager.getInstance().getService(Api::class.java).requestAgentBlackStatus(userId, isWhite)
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
     * Same flow, keyed by code.
     */
    suspend fun requestQuickSpecialPrice(code:String): SpecialPriceInfo?{
        lateinit var entity: CommonBaseEntity<SpecialPriceInfo>
        try {
            try {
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


}
