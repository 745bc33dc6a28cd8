/*
 * Fetches forbidden-word lists by category and checks one string against them. Each ApiService
 * call goes to the inherited lanvozoExcute, and its result is returned without a cast.
 */
package com.lanvozo.shipper.activity.order.repository

import com.lanvozo.shipper.base.gs.JBaseDepository
import com.lanvozo.shipper.common.ApiService
import com.lanvozo.shipper.entity.ProhibitedBean
import com.lanvozo.shipper.http.NetManager
import com.lanvozo.shipper.http.model.GsBaseEntity
import retrofit2.Call

class ProhibitedWordsRepository : JBaseDepository() {
    /***
     * code 0 敏感词库
     *      1个人身份证审核违禁词库
     *      2 企业审核营业执照，名称，法人审核违禁词库
     *      3评价违禁词库
     */
    @Throws(Exception::class)
    fun prohibitedWordList(code: Int): List<String> {
        val mGs = NetManager.getService(ApiService::class.java)
        val mData = mGs.prohibitedWordList(code)
        return lanvozoExcute(mData)
    }

    fun prohibitedWordDetection(str: String): ProhibitedBean? {
        val mGs = NetManager.getService(ApiService::class.java)
        val mData: Call<GsBaseEntity<ProhibitedBean>> = mGs.prohibited(str)
        return lanvozoExcute(mData)
    }
}
