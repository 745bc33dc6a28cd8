/*
 * Reads receipt types, service and price configs, service types, an insured price and a phone
 * config string. Each method gets ApiService from NetManager and returns whatever lanvozoExcute
 * produces for its declared type. No state is kept between calls.
 */
package com.lanvozo.shipper.activity.trivial.repository

import com.lanvozo.shipper.base.gs.JBaseDepository
import com.lanvozo.shipper.common.ApiService
import com.lanvozo.shipper.entity.zero.PriceConfig
import com.lanvozo.shipper.entity.zero.SelectTitleEntity
import com.lanvozo.shipper.entity.zero.ServiceConfig
import com.lanvozo.shipper.entity.zero.ServiceType
import com.lanvozo.shipper.http.NetManager

class ValueServiceRepository : JBaseDepository() {
    fun requestReceiptType(lineType: String): MutableList<SelectTitleEntity> {
      // The result type comes from this method's return type; changing it changes what
      // lanvozoExcute is asked to produce.
      val im  = NetManager.getService(ApiService::class.java).requestReceiptType(lineType)
        return (im).lanvozoExcute()
    }

    /**
     * pickUpId comes first here, while requestPriceConfig takes lineType first. Both are String,
     * so swapped arguments would still compile.
     */
    fun requestServiceConfig(pickUpId: String, lineType: String): ServiceConfig {
        return (NetManager.getService(ApiService::class.java).requestServiceConfig(pickUpId, lineType)).lanvozoExcute()
    }

    fun requestServicetType(lineType: String): MutableList<ServiceType> {
        return (NetManager.getService(ApiService::class.java).requestServicetType(lineType)).lanvozoExcute()
    }

    fun requestPriceConfig(lineType: String, pickUpId: String): PriceConfig {
        return (NetManager.getService(ApiService::class.java).requestPriceConfig(lineType, pickUpId)).lanvozoExcute()
    }

    /**
     * The params map goes to ApiService unchanged, and the result is declared as a non-null
     * Double.
     */
    fun requestInsuredPrice(params: Map<String, Any>): Double {
        return (NetManager.getService(ApiService::class.java).requestInsuredPrice(params)).lanvozoExcute()
    }

    fun requestPhoneConfig(): String {
        return (NetManager.getService(ApiService::class.java).requestPhoneConfig()).lanvozoExcute()
    }
}
