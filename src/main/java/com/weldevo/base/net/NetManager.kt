package com.weldevo.base.net

import android.os.Handler
import android.os.Looper
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the Retrofit services of the gateway. One instance serves one base URL; a new one is
 * built when the base URL setting (NetConstant.baseUrl) changes, after switchBaseUrl, and once
 * after setClearNetInstance(true).
 */
class NetManager private constructor(private val baseUrl: String) {
    private val retrofit: Retrofit = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(OkHttpClient.Builder().addInterceptor(BaseInterceptor()).build())
        .addConverterFactory(GsonConverterFactory.create())
        .callbackExecutor { Handler(Looper.getMainLooper()).post(it) } // main thread, as Retrofit's Android default
        .build()

    fun <T> getService(service: Class<T>): T = retrofit.create(service)

    /**
     * Services obtained after this call go to url.
     */
    fun switchBaseUrl(url: String) {
        synchronized(NetManager::class.java) {
            NetConstant.baseUrl = url
            netManager = NetManager(url)
        }
    }

    companion object {
        private var netManager: NetManager? = null
        private var clearNetInstance = false

        @JvmStatic
        fun getInstance(): NetManager = synchronized(NetManager::class.java) {
            val current = netManager
            if (current != null && !clearNetInstance && current.baseUrl == NetConstant.baseUrl) {
                current
            } else {
                clearNetInstance = false
                NetManager(NetConstant.baseUrl).also { netManager = it }
            }
        }

        val instance: NetManager
            @JvmName("instance") get() = getInstance()

        /**
         * true drops the current instance, so the next request opens fresh connections.
         */
        @JvmStatic
        fun setClearNetInstance(clear: Boolean) {
            clearNetInstance = clear
        }
    }
}
