/*
 * Runs Retrofit calls synchronously, tracks in-flight calls so close() can cancel them, and
 * unwraps GsBaseEntity into its result. lanvozoExcute sends each call through excute, and its
 * converter accepts only code "200". Codes "600" and "450" also clear the saved token and post a
 * logout to the main thread before failing. Every failure reaches the caller as IOException,
 * TimeoutException, ApiException or a generic Exception.
 */
package com.lanvozo.shipper.base.gs

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.util.LruCache

import com.lanvozo.shipper.activity.login.LoginActivity
import com.lanvozo.shipper.base.AppExit
import com.lanvozo.shipper.base.AppManager
import com.lanvozo.shipper.entity.user.UserInfoBean
import com.lanvozo.shipper.http.ApiException
import com.lanvozo.shipper.http.model.GsBaseEntity
import com.lanvozo.shipper.util.SharedPreferencesUtils
import com.lanvozo.shipper.util.ToastUtils

import java.io.Closeable
import java.io.IOException
import java.util.concurrent.TimeoutException

import retrofit2.Call
import retrofit2.HttpException

open class JBaseDepository : Closeable {
    companion object {
        /**
         * Shared by all instances through the companion object; it holds at most 50 entries and
         * evicts the least recently used one.
         */
        val cache = LruCache<String , Any>(50)
    }

    fun <T , R> excute(
        call: Call<T> ,
        converter: (T) -> R ,
    ): R {
        // The call is registered before the blocking execute so close() can cancel it. If execute
        // throws, the removal below is skipped and the call stays listed until close().
        callList.add(call)
        val response = call.execute()
        callList.remove(call)
        if (response.isSuccessful) {
            // A successful response with no body throws NullPointerException here, which
            // lanvozoExcute then reports as a generic Exception.
            return converter(response.body()!!)
        }
        throw HttpException(response)
    }

    val callList: MutableList<Call<*>> by lazy { mutableListOf() }

    override fun close() {
        // Cancels every tracked call; the lambda returns true, so the list ends up empty.
        callList.removeAll {
            it.cancel()
            return@removeAll true
        }
    }

    /** The same as call.lanvozoExcute(), in the form the legacy repositories call it. */
    @JvmName("lanvozoExcuteCall")
    protected fun <T> lanvozoExcute(call: Call<GsBaseEntity<T>>): T = call.lanvozoExcute()

    protected fun <T> Call<GsBaseEntity<T>>.lanvozoExcute(): T {
        try {
            return excute(this) { it ->
                if (it.code.equals("200")) {
                    it.result
                } else {
                    if (it.code == "600" || it.code == "450") {
                        //登录失效
                        val beanFromSp = SharedPreferencesUtils.getBeanFromSp(AppManager.getInstance().baseContext, "shipperBean", "shipper") as UserInfoBean?
                        beanFromSp?.let {
                            it.token = ""
                            SharedPreferencesUtils.saveBean2Sp(AppManager.getInstance().baseContext, it, "shipperBean", "shipper")
                        }
                        val activitAll = AppExit.getInstance().activitAll
                        // The redirect is skipped when LoginActivity is already the first tracked
                        // activity, for example when a 450 arrives on the login screen.
                        if(activitAll.size==0 || activitAll.get(0).javaClass.name!=LoginActivity::class.java.name){
                            // Posted to the main looper because the calling thread may not be the
                            // main thread.
                            Handler(Looper.getMainLooper()).post(Runnable {
                                ToastUtils.showToast(
                                    AppManager.getInstance().baseContext,
                                    "登录已失效，请重新登录",
                                    2000
                                )
                                AppExit.getInstance().exit()

                                val intent = Intent()
                                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                intent.setClass(
                                    AppManager.getInstance().baseContext,
                                    LoginActivity::class.java
                                )
                                AppManager.getInstance().baseContext.startActivity(intent)
                            })
                        }


                    }

                    // Reached for every non-200 code, including 600 and 450 after the logout
                    // steps.
                    throw ApiException(it.code, it.msg)

                }
            }
        } catch (e: Throwable) {
            when (e) {
                is IOException, is HttpException -> {
                    throw IOException("网络错误")
                }
                is TimeoutException -> {
                    throw TimeoutException("网络超时")
                }
                is ApiException -> {
                    throw e
                }
                else -> {
                    throw Exception("未知异常")
                }
            }
        }
    }


}
