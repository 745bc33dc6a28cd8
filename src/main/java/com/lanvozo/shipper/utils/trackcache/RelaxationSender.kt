/*
 * Uploads a JSON batch of relaxation tracking events. It uses the authenticated endpoint when a
 * non-empty token is stored locally and the unauthenticated one otherwise. It returns true only
 * when the response code string equals "200". Other codes, and any exception except cancellation,
 * are logged and return false.
 */
package com.lanvozo.shipper.utils.trackcache

import android.util.Log
import com.lanvozo.shipper.base.UserInfoManage
import com.lanvozo.shipper.net.Api
import com.weldevo.base.net.NetManager
import java.util.concurrent.CancellationException
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * 休闲埋点上报。
 *
 * 若本地持有 token 则走鉴权接口；没有 token 时走不带鉴权参数接口。
 */
class RelaxationSender : TrackEventSender {
    companion object {
        private const val TAG = "RelaxationSender"
    }

    override suspend fun send(reportListJson: String): Boolean {
        return try {
            val requestBody = reportListJson.toRequestBody("application/json; charset=utf-8".toMediaType())
            val api = NetManager.getInstance().getService(Api::class.java)

            val result = if (!UserInfoManage.getInstance().getTokenInfo()?.token.isNullOrEmpty()) {
                api.uploadRelaxationLogBatch(requestBody)
            } else {
                api.uploadRelaxationLogBatchNoAuth(requestBody)
            }

            Log.d(TAG, "上传休闲埋点: respCode=${result.code}")
            if (result.code == "200") {
                true
            } else {
                Log.e(TAG, "上传休闲埋点失败: businessCode=${result.code}, message=${result.msg}")
                false
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.e(TAG, "上传休闲埋点异常: payloadLength=${reportListJson.length}", e)
            false
        }
    }

}
