/*
 * Asks the server for a config value and tells a PermissionListener whether the economic switch is
 * on. A single instance is created on first use and reached through instance. requestPermission
 * enqueues the Retrofit call asynchronously. Each request ends in one buttonPermission call, made
 * from onResponse or from onFailure.
 */
package com.lanvozo.shipper.utils

import android.app.Activity

import com.lanvozo.shipper.bean.BaseEntity
import com.lanvozo.shipper.net.Api
import com.weldevo.base.net.NetManager

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 类描述：请求经济开关状态
 *
 */
class EconomicPermissionCheckUtils private constructor() {
    /**
     * Set to true when a request starts and cleared in both callbacks.
     */
    private var permissionLoading = false
    fun requestPermission(activity: Activity, permissionListener: PermissionListener) {
        permissionLoading = true
        NetManager.getInstance().getService(Api::class.java).requestConfigValueCall()
            .enqueue(object : Callback<BaseEntity<String>> {
                override fun onResponse(
                    call: Call<BaseEntity<String>>,
                    response: Response<BaseEntity<String>>
                ) {
                    permissionLoading = false
                    // A non-2xx status, a missing body, a code other than "200" or a null result
                    // all count as no permission.
                    if (!response.isSuccessful || response.body() == null || response.body()!!.code != "200" || response.body()!!.result == null) {
                        permissionListener.buttonPermission(false)
                        return
                    }
                    // Only a result that parses to the integer 1 grants permission. For example,
                    // "1" gives true, while "0", "true" or "1.0" give false.
                    val result = (response.body()!!.result!!).toIntOrNull()
                    if (result == null || result != 1) {
                        permissionListener.buttonPermission(false)
                    } else {
                        permissionListener.buttonPermission(true)
                    }
                }

                // A network or conversion failure is reported the same way as a denial.
                override fun onFailure(call: Call<BaseEntity<String>>, t: Throwable) {
                    permissionLoading = false
                    permissionListener.buttonPermission(false)
                }
            })
    }

    interface PermissionListener {
        /**
         * 接口返回
         *
         * @param hasPermission true 有权限 false 无权限
         */
        fun buttonPermission(hasPermission: Boolean)
    }

    companion object {
        private var permissionCheckUtils: EconomicPermissionCheckUtils? = null
        val instance: EconomicPermissionCheckUtils
            get() {
                // The instance is created on first access, and later accesses return the same one.
                if (permissionCheckUtils == null) {
                    permissionCheckUtils = EconomicPermissionCheckUtils()
                }
                return permissionCheckUtils!!
            }
    }
}
