/*
 * Wraps the coupon endpoints of ApiService as synchronous calls. The coupon list and redemption
 * exchange go through NetTransformer.handl() and then block on the Rx stream, while the redemption
 * lookup uses the inherited lanvozoExcute.
 */
package com.lanvozo.shipper.activity.mine.coupon.repository

import com.lanvozo.shipper.base.gs.JBaseDepository
import com.lanvozo.shipper.common.ApiService
import com.lanvozo.shipper.entity.CouPonEntity
import com.lanvozo.shipper.entity.RedemptionEntity
import com.lanvozo.shipper.http.NetManager
import com.lanvozo.shipper.http.model.NetTransformer

class CouPonRepository:JBaseDepository() {


    fun couponlist(couponStatus:Int):List<CouPonEntity>
    {
       // blockingFirst() holds the calling thread until the stream emits its first item, so
       // callers must run this off the main thread. An error from the stream is rethrown here
       // rather than delivered to a subscriber.
       return   NetManager.getService(ApiService::class.java)
            .couponList(couponStatus)
            .compose(NetTransformer.handl())
            .blockingFirst()
    }


    //查询兑换码信息
    @Throws(Exception::class)
    fun getRedemption(redemptionCode:String): RedemptionEntity? =  lanvozoExcute(NetManager.getService(ApiService::class.java).getRedemption(redemptionCode))

    //兑换
    fun exchangeRedemption(redemptionCode:String)
            = NetManager.getService(ApiService::class.java)
        .exchangeRedemption(redemptionCode)
        .compose(NetTransformer.handl())
        .blockingFirst()

}
