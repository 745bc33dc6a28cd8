/*
 * Adds common device and app headers to every outgoing OkHttp request, plus the token when one is
 * set. When the Retrofit method carries ApiCode, it also adds the operation code, client code,
 * timestamp, nonce and an MD5 sign built from them and the base-URL salt. It then passes the
 * rebuilt request on down the chain.
 */
package com.weldevo.base.net

import com.weldevo.base.utils.ClientUtils
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import retrofit2.Invocation
import java.io.IOException
import java.security.MessageDigest
import java.util.UUID

/**
 * 拦截器
 */
class BaseInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val requestBuilder: Request.Builder = originalRequest.newBuilder()
        //添加公共参数
        requestBuilder.header(
            "operatorSystem",
            (ClientUtils.getOs() ?: "") + (ClientUtils.getOsVersion() ?: "")
        )
            .header("appVersion", NetConstant.appVersion).header("fromType", "2")
            .header("phoneModels", ClientUtils.getModel() ?: "")
        // An empty token adds nothing; addHeader appends rather than replaces.
        if (NetConstant.token.isNotEmpty()) {
            requestBuilder.addHeader("token", NetConstant.token)
        }
        // Retrofit tags each request it builds with an Invocation; requests built elsewhere, or
        // methods without ApiCode, yield null and are sent unsigned.
        val gatewayCode = originalRequest.tag(Invocation::class.java)
            ?.method()
            ?.getAnnotation(ApiCode::class.java)
            ?.value
        if (gatewayCode != null) {
            val timestamp = System.currentTimeMillis().toString()
            val nonce = UUID.randomUUID().toString().replace("-", "")
            val sign = md5(
                ApiConfig.GatewayClient.CODE + gatewayCode + timestamp + nonce
                        + ApiConfig.GatewayClient.getSalt(NetConstant.baseUrl)
            )
            requestBuilder.header(ApiConfig.GatewayHeader.API_CODE, gatewayCode)
                .header(ApiConfig.GatewayHeader.CLIENT_CODE, ApiConfig.GatewayClient.CODE)
                .header(ApiConfig.GatewayHeader.TIMESTAMP, timestamp)
                .header(ApiConfig.GatewayHeader.NONCE, nonce)
                .header(ApiConfig.GatewayHeader.SIGN, sign)
        }
        return chain.proceed(requestBuilder.build())
    }

    private fun md5(text: String): String {
        val digest = MessageDigest.getInstance("MD5").digest(text.toByteArray(Charsets.UTF_8))
        val hex = StringBuilder(digest.size * 2)
        for (b in digest) {
            // Adding 0x100 forces three hex digits and substring(1) keeps the last two: byte 0x0a
            // gives "10a", then "0a", and -1 gives 255+256 = 511 = "1ff", then "ff".
            hex.append(((b.toInt() and 0xff) + 0x100).toString(16).substring(1))
        }
        return hex.toString()
    }
}
