/*
 * Adds device and app headers to every outgoing request. For a POST whose body is a form, it also
 * rewrites the fields as one JSON object sent as application/json. That rewrite is skipped when
 * any configured string contains the URL, and when the form has no fields. Every other request
 * keeps its body and only gains the headers.
 */
package com.lanvozo.shipper.http.interceptor

import com.lanvozo.shipper.base.AppManager
import com.lanvozo.shipper.util.ClientUtils
import com.google.gson.Gson
import com.weldevo.base.net.NetConstant
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

/**
 * @description 请求拦截器
 * */
class GsInterceptor : Interceptor {
    companion object {
        @JvmField
        var token: String = ""//用户token

        @JvmField
        val appVersion = AppManager.appVersion//当前版本

        //form转json拦截器,当此处配置的字符串包含请求url时,不进行form转json处理.
        private val form2jsonInterceptor = arrayListOf<String>()
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request: Request = chain.request()
        val builder = request.newBuilder()
        // OS name and version are joined with no separator between them.
        builder.header("operatorSystem", ClientUtils.getOs() + ClientUtils.getOsVersion())
                .header("appVersion", appVersion)
                .header("fromType", "2")
                .header("phoneModels", ClientUtils.getModel())
        // The session token is the app's one token, NetConstant.token. An empty token means no
        // token header is sent at all.
        if (NetConstant.token.isNotEmpty()) {
            builder.addHeader("token", NetConstant.token)
        }

        //仅对post请求进行拦截
        if (request.method == "POST") {
            val body = request.body!!
            val url = request.url.toString()
            if (body is FormBody) {
                // Duplicate field names keep the last value, so a=1&a=2 is sent as {"a":"2"}.
                val map = mutableMapOf<String, String>()
                //判断是否需要转json格式
                if (!form2jsonInterceptor.any { it.contains(url) }) {
                    for (k in 0 until body.size) {
                        map[body.name(k)] = body.value(k)
                    }
                    if (map.isNotEmpty()) {
                        //解析更改请求体,更改Content-Type请求头
                        val jsonStr = Gson().toJson(map)
                        // Replacing the body also replaces Content-Type, because it comes from the
                        // new body's media type. All values stay strings, e.g. {"page":"1"}.
                        builder.method(
                                "POST",
                                jsonStr.toRequestBody("application/json; charset=utf-8".toMediaType())
                        )
                    }
                }
            }
        }
        // Requests that are not POST, or not form POST, are sent on with only the header changes.
        return chain.proceed(builder.build())
    }
}
