/*
 * Fetches paged driver snapshots and a code list, and posts replies to snapshots. Each call is
 * built from ApiService and run synchronously through the inherited lanvozoExcute.
 */
package com.lanvozo.shipper.activity.mine.repository

import com.lanvozo.shipper.base.gs.JBaseDepository
import com.lanvozo.shipper.common.ApiService
import com.lanvozo.shipper.entity.DriverSnapshoteEntity
import com.lanvozo.shipper.entity.ListByCodeEntity
import com.lanvozo.shipper.entity.ReplyRequestBody
import com.lanvozo.shipper.http.NetManager
import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

class TaggingRecordRepository:JBaseDepository() {

    fun driverSnapshotPage(skip:Int,pageSize:Int,orderNumber:String):List<DriverSnapshoteEntity>
    {
        // The leading 2 is fixed for every page request; skip, pageSize and orderNumber are passed
        // through unchanged.
        val call= NetManager.getService(ApiService::class.java).driverSnapshotPage(2,skip,pageSize,orderNumber)
        return lanvozoExcute(call)
    }


    fun addReply(snapshotCode:String,text:String):Any?
    {
        var strEntity = ReplyRequestBody(listOf(snapshotCode),text)
        // The reply is sent as a JSON body with the single snapshot code wrapped in a list
        // alongside the text.
        val requstBody = Gson().toJson(strEntity).toRequestBody("application/json".toMediaType())
        val repliesRes = NetManager.getService(ApiService::class.java).addReply(requstBody)
        return lanvozoExcute(repliesRes)
    }


    /**
     * The argument 1011 is fixed, so callers cannot request another code.
     */
    fun listbycode():List<ListByCodeEntity> = lanvozoExcute(NetManager.getService(ApiService::class.java).listByCode(1011) )
}
