/*
 * Reports an advertising conversion to the backend. When the channel check at the top of update
 * passes, it waits for the device OAID, builds a map of device identifiers tagged with the
 * caller's conversionType, and posts it through the Api service from NetManager. update returns at
 * once with no result.
 */
package com.lanvozo.shipper.utils

import android.app.Activity
import android.os.Build
import com.lanvozo.shipper.bean.BaseEntity
import com.lanvozo.shipper.net.Api
import com.weldevo.base.net.NetManager
import com.umeng.commonsdk.UMConfigure
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UpdateSEMUtils {

    //百度推广订单提交
    fun update (context: Activity,conversionType: String){
        if ("defaultchannel" == "baidusem"){
            // Everything below runs inside the OAID callback, so the request is built only after
            // UMConfigure delivers an OAID, which may be null.
            UMConfigure.getOaid(context) { oaid ->
                val service = NetManager.getInstance().getService(Api::class.java)
                // Each lookup falls back to an empty string, so every value suits the non-null Any
                // type of the map.
                val imei = DeviceIdUtil.getIMEI(context) ?: ""
                val ipAddress = DeviceIdUtil.getIpAddress(context) ?: ""
                val ua = System.getProperty("http.agent") ?: ""
                val oaidValue = oaid ?: ""

                // "os" is always sent as the fixed string "2". deviceInfo joins maker and model
                // with a dash, for example "Maker-Model1".
                val map = mutableMapOf<String,Any>(
                    "imei" to imei,
                    "oaid" to oaidValue,
                    "os" to "2",
                    "ip" to ipAddress,
                    "ua" to ua,
                    "deviceInfo" to "${Build.MANUFACTURER}-${Build.MODEL}",
                    "conversionType" to conversionType
                )

                // Retrofit's enqueue sends the call on a background thread and returns
                // immediately.
                service.updateSEM(map).enqueue(object : Callback<BaseEntity<Any>>{
                    override fun onResponse(
                        call: Call<BaseEntity<Any>>,
                        response: Response<BaseEntity<Any>>
                    ) {
                    }

                    override fun onFailure(call: Call<BaseEntity<Any>>, t: Throwable) {

                    }
                })
            }
        }
    }
}
