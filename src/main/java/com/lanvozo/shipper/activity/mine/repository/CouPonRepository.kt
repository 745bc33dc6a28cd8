/*
 * Exposes coupon listing, redemption-code lookup and redemption exchange as blocking calls.
 * Listing and exchange run through NetTransformer.handl() and blockingFirst(), while the lookup is
 * delegated to the inherited lanvozoExcute.
 */
package com.lanvozo.shipper.activity.mine.repository

import com.lanvozo.shipper.base.gs.JBaseDepository
import com.lanvozo.shipper.common.ApiService
import com.lanvozo.shipper.entity.CouPonEntity
import com.lanvozo.shipper.entity.RedemptionEntity
import com.lanvozo.shipper.http.NetManager
import com.lanvozo.shipper.http.model.NetTransformer

class CouPonRepository:JBaseDepository() {


    fun couponlist(couponStatus:Int):List<CouPonEntity>
    {
       // The couponStatus filter is passed to the endpoint unchanged. blockingFirst() waits for
       // the first emitted list and throws any stream error to the caller, so this must not be
       // called on the UI thread.
       return   NetManager.getService(ApiService::class.java)
            .couponList(couponStatus)
            .compose(NetTransformer.handl())
            .blockingFirst()
    }


    //查询兑换码信息
    fun getRedemption(redemptionCode:String):RedemptionEntity? =  lanvozoExcute(NetManager.getService(ApiService::class.java).getRedemption(redemptionCode))

    //兑换
    fun exchangeRedemption(redemptionCode:String)
            = NetManager.getService(ApiService::class.java)
        .exchangeRedemption(redemptionCode)
        .compose(NetTransformer.handl())
        .blockingFirst()

}
