/*
 * Wraps network calls for repositories: excute runs a blocking Retrofit call and tracks it so
 * close() can cancel it, and apiCall unwraps a response envelope into its result. apiCall turns
 * every failure into one of a few exception types, showing the logout dialog first when the code
 * is 450. A cache in the companion object is shared by all instances.
 */
package com.lanvozo.shipper.base.vm

import android.util.LruCache

import com.lanvozo.shipper.bean.ApiException
import com.lanvozo.shipper.bean.CommonBaseEntity
import com.lanvozo.shipper.utils.LoginOutDialogUtils

import java.io.Closeable
import java.io.IOException
import java.util.concurrent.TimeoutException

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import retrofit2.Call
import retrofit2.HttpException

open class JBaseDepository : Closeable {
    val callList: MutableList<Call<*>> by lazy { ArrayList<Call<*>>() }
    override fun close() {
        // Cancels each tracked call; the lambda answers true so every entry is also removed from
        // the list.
        callList.removeAll { it.cancel();true}
    }

    fun <T,R> excute(call: Call<T>,converter:(T)->R): R {
        callList.add(call)
        // Blocks the calling thread until the response arrives.
        val rest = call.execute()
        callList.remove(call)
        if(rest.isSuccessful){
            return converter(rest.body()!!)
        }else{
            throw HttpException(rest)
        }
    }
    companion object{
        /**
         * Holds at most 50 entries, shared by every repository.
         */
        val cache = LruCache<String,Any>(50)
    }

    /**
     * Ends the session after a code 450: the logout dialog clears the token and user data. Runs on
     * the main thread.
     */
    fun apiCall2() {
        LoginOutDialogUtils.getInstance().show()
    }

    suspend inline fun <T> apiCall(call:suspend ()-> CommonBaseEntity<T>): T {
        try {
            val dataEntity = call()
            if (dataEntity.code==("200")){//响应成功
                return dataEntity.returnResult
            }else{//接口返回失败。
                if (dataEntity.code==("450")){
                    withContext(Dispatchers.Main){
                        apiCall2()
                    }

                }
                throw ApiException(dataEntity.code,dataEntity.msg)
            }
        } catch (ee: Exception) {
            // Rethrown untouched so coroutine cancellation still propagates instead of becoming a
            // network error.
            if (ee is CancellationException) throw ee
            ee.printStackTrace()
            // Unreachable hosts and non-2xx HTTP responses both surface as the same IOException
            // with one user-facing message.
            if (ee is java.io.IOException||ee is HttpException ) {//接不到访问不通
                throw IOException("网络异常，操作失败！可能当前信号太差导致！建议您更换网络或关闭APP重试！")
            } else if (ee is java.util.concurrent.TimeoutException) {//超时
                throw TimeoutException("网络超时")
            }else if (ee is ApiException){//接口返回的错误
                throw ee
            }else {//未知错误
                throw Exception("网络异常，操作失败！可能当前信号太差导致！建议您更换网络或关闭APP重试！")
            }
        }

    }




}
