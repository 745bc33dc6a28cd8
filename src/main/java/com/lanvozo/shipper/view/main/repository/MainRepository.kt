package com.lanvozo.shipper.view.main.repository

import com.google.gson.Gson
import com.lanvozo.shipper.base.gs.JBaseDepository
import com.lanvozo.shipper.common.ApiService
import com.lanvozo.shipper.entity.PhoneState
import com.lanvozo.shipper.http.NetManager
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Call records of the legacy main screen: the unread count behind the calls tab's dot, clearing
 * it, and uploading the calls read from the call log (a JSON array of records).
 */
class MainRepository : JBaseDepository() {

    fun unreadCount(): Int =
        NetManager.getService(ApiService::class.java).unreadCount().lanvozoExcute() ?: 0

    fun clearUnread(): Any =
        NetManager.getService(ApiService::class.java).clearUnread().lanvozoExcute() ?: Any()

    fun batchAdd(records: List<PhoneState>): Any? = NetManager.getService(ApiService::class.java)
        .batchAdd(Gson().toJson(records).toRequestBody("application/json; charset=utf-8".toMediaType()))
        .lanvozoExcute()
}
