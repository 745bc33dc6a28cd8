package com.lanvozo.shipper.page.order.create.repository

import com.lanvozo.shipper.base.vm.JBaseDepository
import com.lanvozo.shipper.bean.ApiException
import com.lanvozo.shipper.bean.BulkConfigAndHistory
import com.lanvozo.shipper.bean.CarTypeBean
import com.lanvozo.shipper.bean.NameInfo
import com.lanvozo.shipper.net.Api
import com.weldevo.base.net.NetManager
import java.io.IOException
import java.util.concurrent.TimeoutException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException

/**
 * 整车
 */
class CreateWholeRepository: JBaseDepository() {

    /**
     * 删除关联地址
     */
    suspend fun deleteAddressBook(code: String): Any? {
        return try {
            val result = NetManager.instance.getService(Api::class.java).deleteAddressBook(code)
            // A "450" code first runs apiCall() on the main thread, then still falls through to
            // the ApiException below, so the caller always gets an exception for it.
            if (result.code == "450") withContext(Dispatchers.Main) { apiCall() }
            if (result.code == "200") result.returnResult
            else throw ApiException(result.code, result.msg)
        }catch (e: Exception) {
            e.printStackTrace()
            // Network and HTTP failures reach the caller only as an IOException with a fixed
            // user-facing message; the original exception is not attached.
            if(e is IOException || e is HttpException){
                throw IOException("网络异常，操作失败！可能当前信号太差导致！建议您更换网络或关闭APP重试！")
            }else if(e is TimeoutException){
                //超时异常
                throw TimeoutException("网络超时")
            }else if(e is ApiException) {
                // Server errors are rethrown unchanged so the caller keeps the server's code and
                // msg.
                throw e
            } else {
                // Any other failure becomes a plain Exception with the same user-facing network
                // message.
                throw Exception("网络异常，操作失败！可能当前信号太差导致！建议您更换网络或关闭APP重试！")
            }
        }
    }

    /**
     * 整车车型
     */
    suspend fun getcarInfo(): CarTypeBean {
        return try {
            val result = NetManager.instance.getService(Api::class.java).getCarType()
            if (result.code == "450") withContext(Dispatchers.Main) { apiCall() }
            if (result.code == "200") result.returnResult
            else throw ApiException(result.code, result.msg)
        }catch (e: Exception) {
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
        return try {
            val result = NetManager.instance.getService(Api::class.java).getGoodsNameList()
            if (result.code == "450") withContext(Dispatchers.Main) { apiCall() }
            if (result.code == "200") result.returnResult
            else throw ApiException(result.code, result.msg)
        }catch (e: Exception) {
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
        val data: BulkConfigAndHistory = try {
            val reqMap = mutableMapOf<String, Any?>()
            // The key is always sent, even as an empty string, and the server's reply is read by
            // the same rule below.
            reqMap["cargoType"] = cargoType
            val result = NetManager.instance.getService(Api::class.java).requestBulkGoodsNameList(reqMap)
            if (result.code == "450") withContext(Dispatchers.Main) { apiCall() }
            if (result.code == "200") result.returnResult
            else throw ApiException(result.code, result.msg)
        }catch (e: Exception) {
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
        // An empty cargoType asks for the list of cargo types; any other value asks for the cargo
        // names of that type. A missing list in the reply yields an empty list, never null.
        return if (cargoType.isNullOrEmpty()){
            data.config.cargoType?: emptyList()
        } else {
            data.config.cargoName?: emptyList()
        }
    }

}
