/*
 * Turns XUpdate's version-check calls into OkHttp requests on one client shared by both methods.
 * Every call goes through enqueue, which reads the body on OkHttp's thread and posts exactly one
 * callback, success or error, to the main looper.
 */
package com.lanvozo.shipper.update

import android.os.Handler
import android.os.Looper
import com.blankj.utilcode.util.GsonUtils
import com.xuexiang.xupdate.proxy.IUpdateHttpService
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

/**
 * The version check request of XUpdate over OkHttp: GET sends the params as query, POST as a JSON
 * body. The answer (or the failure) is handed back on the main thread, where the prompt is shown.
 */
class JMUpdateHttpService : IUpdateHttpService {

    private val client = OkHttpClient()
    private val mainHandler = Handler(Looper.getMainLooper())

    override fun asyncGet(url: String, params: Map<String, Any>, callBack: IUpdateHttpService.Callback) {
        val httpUrl = url.toHttpUrl().newBuilder().apply {
            // Each value is sent through toString, e.g. a value 12 becomes "12"; a malformed url
            // makes toHttpUrl throw before any request is made.
            params.forEach { (key, value) -> addQueryParameter(key, value.toString()) }
        }.build()
        enqueue(Request.Builder().url(httpUrl).build(), callBack)
    }

    override fun asyncPost(url: String, params: Map<String, Any>, callBack: IUpdateHttpService.Callback) {
        val body = GsonUtils.toJson(params).toRequestBody("application/json; charset=utf-8".toMediaType())
        enqueue(Request.Builder().url(url).post(body).build(), callBack)
    }

    private fun enqueue(request: Request, callBack: IUpdateHttpService.Callback) {
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                mainHandler.post { callBack.onError(e) }
            }

            override fun onResponse(call: Call, response: Response) {
                // use closes the response. A non-2xx status or a missing body gives null, which
                // becomes an error such as "HTTP 404", or "HTTP 200" when the body was absent.
                val text = response.use { if (it.isSuccessful) it.body?.string() else null }
                mainHandler.post {
                    if (text != null) callBack.onSuccess(text)
                    else callBack.onError(IOException("HTTP ${response.code}"))
                }
            }
        })
    }
}
