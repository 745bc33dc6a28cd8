/*
 * Runs every upload on one background thread. upload first fetches a signed form policy from the
 * backend, then posts the files one by one as multipart forms and hands all results to the
 * callback through a main-thread handler. Because the executor has a single thread, batches
 * started one after another run strictly in turn, never side by side. A missing config ends the
 * batch with onFailure, while a failed file only marks its own UploadResult, so onComplete always
 * gets one entry per path.
 */
package com.lanvozo.shipper.utils.aliyun

import android.os.Handler
import android.os.Looper
import com.lanvozo.shipper.bean.AliYunUpConfig
import com.lanvozo.shipper.net.Api
import com.weldevo.base.net.NetManager
import java.io.File
import java.util.UUID
import java.util.concurrent.Executors
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * Uploads images to Aliyun OSS by form post: the signed policy for a folder (dirCode) comes from
 * the backend (Api.requestAliyunUploadConfig), then each file is posted to the policy's host under
 * dir + a new name. Results come back on the main thread, in the order of the paths given.
 */
object AliyunImageUploadTool {

    /** One file's outcome; [url] is set and [error] null when it was stored. */
    data class UploadResult(
        val index: Int,
        val filePath: String,
        val key: String? = null,
        val fileName: String? = null,
        val url: String? = null,
        val error: String? = null
    ) {
        /**
         * A result counts as stored only when it has a url and no error; localPath is filePath
         * under another name.
         */
        val success: Boolean get() = error == null && url != null
        val localPath: String get() = filePath
    }

    interface MultipleCallback {
        fun onFailure(error: String)
        fun onComplete(results: List<UploadResult>)
    }

    /**
     * A single thread serves every call, so uploads queue behind one another and the blocking
     * execute() calls never run on the main thread.
     */
    private val executor = Executors.newSingleThreadExecutor()
    private val mainHandler = Handler(Looper.getMainLooper())
    private val client by lazy { OkHttpClient() }

    fun upload(dirCode: String, filePaths: List<String>, callback: MultipleCallback) {
        executor.execute {
            val config = try {
                val response = NetManager.getInstance().getService(Api::class.java)
                    .requestAliyunUploadConfig(mapOf("dirCode" to dirCode)).execute()
                val body = response.body()
                // Only an HTTP success whose body has code "200" counts; any other reply, or an
                // exception, gives a null config.
                if (response.isSuccessful && body?.code == "200") body.returnResult else null
            } catch (e: Exception) {
                null
            }
            // A missing config or an empty host stops the whole batch before any file is sent; it
            // also makes config!! below non-null.
            if (config?.host.isNullOrEmpty()) {
                mainHandler.post { callback.onFailure("获取上传配置失败") }
                return@execute
            }
            // Files go one at a time in list order, so results[i] belongs to filePaths[i]; an
            // empty list still reaches onComplete with an empty result list.
            val results = filePaths.mapIndexed { index, path -> uploadOne(config!!, index, path) }
            mainHandler.post { callback.onComplete(results) }
        }
    }

    private fun uploadOne(config: AliYunUpConfig, index: Int, path: String): UploadResult {
        val file = File(path)
        // The stored name is a random UUID without dashes plus the file's extension, so
        // "photo.jpg" is stored as 32 hex characters followed by ".jpg", and a file with no
        // extension gets no dot.
        val fileName = UUID.randomUUID().toString().replace("-", "") +
                (file.extension.takeIf { it.isNotEmpty() }?.let { ".$it" } ?: "")
        // dir from the policy is prefixed as it is, so it must end in "/" for the file to land
        // inside that folder.
        val key = (config.dir ?: "") + fileName
        return try {
            // In this OSS form post the file part goes last, after key, policy and signature,
            // because OSS ignores fields that follow the file; success_action_status 200 asks for
            // a 200 reply instead of the default 204.
            val form = MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("key", key)
                .addFormDataPart("OSSAccessKeyId", config.accessKeyId ?: "")
                .addFormDataPart("policy", config.policy ?: "")
                .addFormDataPart("Signature", config.signature ?: "")
                .addFormDataPart("success_action_status", "200")
                .apply { config.securityToken?.let { addFormDataPart("x-oss-security-token", it) } }
                .addFormDataPart("file", fileName, file.asRequestBody("image/*".toMediaType()))
                .build()
            // A trailing slash is trimmed so the url built below has exactly one slash between
            // host and key.
            val host = config.host!!.trimEnd('/')
            client.newCall(Request.Builder().url(host).post(form).build()).execute().use {
                // The object's url is built as host/key rather than read from the reply; a reply
                // that is not a success keeps the key and name but records the status as the
                // error, such as "HTTP 403".
                if (it.isSuccessful) UploadResult(index, path, key, fileName, "$host/$key")
                else UploadResult(index, path, key, fileName, error = "HTTP ${it.code}")
            }
        } catch (e: Exception) {
            // A missing file or a network failure marks only this item, and an exception without a
            // message gets a fixed text.
            UploadResult(index, path, key, fileName, error = e.message ?: "上传失败")
        }
    }
}
