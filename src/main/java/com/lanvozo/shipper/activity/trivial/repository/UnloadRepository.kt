/*
 * Fetches pickup service types and pickup options through ApiService, sending Gson-serialized
 * request objects as JSON bodies. It also keeps the last selected FB code in SpUtil.spData. One
 * key is shared between the getter and the saver, so they must stay in step.
 */
package com.lanvozo.shipper.activity.trivial.repository

import com.lanvozo.shipper.base.gs.JBaseDepository
import com.lanvozo.shipper.common.ApiService
import com.lanvozo.shipper.entity.ListByCodeEntity
import com.lanvozo.shipper.entity.zero.ParamOfAddress
import com.lanvozo.shipper.entity.zero.ParamOfPickUp
import com.lanvozo.shipper.entity.zero.PickUpBean
import com.lanvozo.shipper.http.ApiException
import com.lanvozo.shipper.http.NetManager
import com.lanvozo.shipper.util.SpUtil
import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

class UnloadRepository : JBaseDepository() {
    fun pickServiceType(paramOfAddress: ParamOfAddress): MutableList<ListByCodeEntity> {
        val body = Gson().toJson(paramOfAddress).toRequestBody("application/json".toMediaType())
        val call = NetManager.getService(ApiService::class.java).pickServiceType(body)
        return (call).lanvozoExcute()
    }
    fun takePickUp(paramOfPickUp: ParamOfPickUp): PickUpBean {
        val body = Gson().toJson(paramOfPickUp).toRequestBody("application/json".toMediaType())
        val call = NetManager.getService(ApiService::class.java).takePickUp(body)
        // A null result becomes an ApiException with code "400", so callers get a failure instead
        // of a null. The single carrierOrgan is then wrapped in a list: one organ in the response
        // gives a list of size one.
        val data = (call).lanvozoExcute() ?: throw ApiException("400","无数据")
        return PickUpBean(data.pickUpCenterList, listOf(data.carrierOrgan))
    }

    /**
     * Returns null until saveLastSelectFBCode has stored a value under this same key.
     */
    fun getLastSelectFBCode(): String? = SpUtil.spData.getString("UnloadRepository_LastSelectFBCode", null)

    fun saveLastSelectFBCode(code: String) {
        SpUtil.spData.edit().putString("UnloadRepository_LastSelectFBCode", code).apply()
    }
}
