/*
 * Starts the TuringSDK risk library once, then requests a device token on a background coroutine
 * and caches it in the companion object. Callers must run initSdk first; getDeviceToken only reads
 * the cached token and passes it or a failure to TencentSafeListener.
 */
package com.lanvozo.shipper.utils

import android.content.Context
import com.tencent.turingfd.sdk.tianyu.TuringRiskService
import com.tencent.turingfd.sdk.tianyu.TuringSDK
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class TencentSafeUtils private constructor() {
    companion object {
        private var tencentSafeUtils: TencentSafeUtils? = null
        fun getInstance(): TencentSafeUtils {
            if (tencentSafeUtils == null) {
                tencentSafeUtils = TencentSafeUtils()
            }
            return tencentSafeUtils!!
        }

        private var tencentDeviceToken: String? = null
    }
    private var tencentInitSuccess=false
    fun initSdk(context: Context){
        // The flag is set only after a token arrives, so calling again while the request is
        // pending or after it failed starts initialization again.
        if (tencentInitSuccess){
            return
        }
        // 初始化天御
        val status: Int = TuringSDK.createConf(context){
            true
        }
            .channel(10000046)// 天御后台分配的渠道号
            .build()
            .init()
        if(status==0){
            GlobalScope.launch {
                //初始化成功后，请求设备token
                val response = TuringRiskService.reqRiskDetectV2(context,false)
                if (response.errorCode==0L){
                    tencentInitSuccess=true
                    tencentDeviceToken=response.deviceToken
                }
            }
        }
    }

    /**
     * 安全验证参数
     */
    fun getDeviceToken(tencentSafeListener: TencentSafeListener) {
        // Null and empty tokens both report failure code 24 with an empty message, which includes
        // any call made before the background request finishes.
        if(tencentDeviceToken.isNullOrEmpty()){
            tencentSafeListener.fail(24, "")
        }else{
            tencentSafeListener.success(tencentDeviceToken!!)
        }

    }
}
