package com.lanvozo.shipper.page.order.create.repository

import com.lanvozo.shipper.base.vm.JBaseDepository
import com.lanvozo.shipper.bean.DistrictSearchBean
import com.lanvozo.shipper.bean.zero.OCResult
import com.lanvozo.shipper.bean.zero.SmartAddr
import com.lanvozo.shipper.bean.zero.SpeechConfig
import com.lanvozo.shipper.net.Api
import com.weldevo.base.net.NetManager
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

// apiCall returns returnResult on code "200", runs the session handling on the main
// thread on code "450", and otherwise maps failures to readable exceptions.
class CreateWholeRepository : JBaseDepository() {

    /**
     * Each request goes through apiCall, so callers get the payload only on code "200" and an
     * exception otherwise.
     */
    suspend fun highlightSearch(params: Map<String, Any>): List<DistrictSearchBean> {
        return apiCall {
            NetManager.instance.getService(Api::class.java).highlightSearch(params)
        }
    }

    suspend fun requestSpeechConfig(): SpeechConfig {
        return apiCall {
            NetManager.instance.getService(Api::class.java).requestSpeechConfig()
        }
    }

    suspend fun requestConvertAddr(params: Map<String, Any>): SmartAddr {
        return apiCall {
            NetManager.instance.getService(Api::class.java).requestConvertAddr(params)
        }
    }

    /**
     * Sends a multipart upload made of the image under form field "file", keeping its file name,
     * plus a plain-text "dirCode" part.
     */
    suspend fun requestOCResult(fileUrl: String): OCResult {
        val file = File(fileUrl)
        // The body reads the file only when the request is written, not here, so a missing or
        // unreadable path fails inside the apiCall block rather than before it.
        val fileRequestBody: RequestBody = File(fileUrl).asRequestBody("image".toMediaTypeOrNull())
        val fileToUpload = MultipartBody.Part.createFormData("file", file.name, fileRequestBody)
        val params = mutableMapOf<String, RequestBody>()
        params["dirCode"] = "1034".toRequestBody("text/plain".toMediaTypeOrNull())
        return apiCall {
            NetManager.instance.getService(Api::class.java).requestOCResult(params, fileToUpload)
        }
    }

}
