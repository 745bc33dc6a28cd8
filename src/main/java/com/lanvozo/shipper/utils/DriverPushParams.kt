/*
 * Builds a push-notification payload as a JSON string. The defaulted, mutable constructor fields
 * feed toJsonString. It puts the five extras fields in an inner object under n_extras and writes
 * the remaining fields as top-level keys.
 */
package com.lanvozo.shipper.utils

import android.util.Log

import org.json.JSONObject

/**
 * 司机端推送参数，通过 {@link #toJsonString} 序列化为 JSON 字符串。
 */
data class DriverPushParams(
    var nTitle: String = "系统通知",
    var nContent: String = "",
    var msgId: Long = 0L,
    var showType: Int = 4,
    var romType: Int = 2,
    var jData: String = "",
    var extrasData: String = "",
    var orderNumber: String = "",
    var extrasTitle: String = "系统通知",
    var extrasType: String = "activity",
    var extrasUrl: String = "listeningPage",
) {
    fun toJsonString(): String {
        // A JSONObject error is logged and turned into "{}", so callers get a parseable string
        // instead of an exception.
        return try {
            val stringParamsExtra = JSONObject().apply {
                put("data", extrasData)
                put("orderNumber", orderNumber)
                put("title", extrasTitle)
                put("type", extrasType)
                put("url", extrasUrl)
            }
            //顶层字段（n_title/n_content/msg_id/show_type/rom_type/_j_data_），扩展字段放在 n_extras 下
            JSONObject().apply {
                put("n_extras", stringParamsExtra)
                put("n_title", nTitle)
                put("n_content", nContent)
                // msgId is written as a JSON number, not a string, so the default gives
                // "msg_id":0.
                put("msg_id", msgId)
                put("show_type", showType)
                put("rom_type", romType)
                put("_j_data_", jData)
            }.toString()
        } catch (e: Exception) {
            Log.e("DriverPushParams", "toJsonString failed", e)
            "{}"
        }
    }
}
