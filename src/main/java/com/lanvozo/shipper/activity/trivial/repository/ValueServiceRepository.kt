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
        return lanvozoExcute(im)
    }

    fun requestServiceConfig(pickUpId: String, lineType: String): ServiceConfig {
        return lanvozoExcute(NetManager.getService(ApiService::class.java).requestServiceConfig(pickUpId, lineType))
    }

    fun requestServicetType(lineType: String): MutableList<ServiceType> {
        return lanvozoExcute(NetManager.getService(ApiService::class.java).requestServicetType(lineType))
    }

    /**
     * Argument order is lineType then pickUpId, the reverse of requestServiceConfig; do not swap
     * them.
     */
    fun requestPriceConfig(lineType: String, pickUpId: String): PriceConfig {
        return lanvozoExcute(NetManager.getService(ApiService::class.java).requestPriceConfig(lineType, pickUpId))
    }

    /**
     * The map is passed as given, so the caller chooses every parameter name and value.
     */
    fun requestInsuredPrice(params: Map<String, Any>): Double {
        return lanvozoExcute(NetManager.getService(ApiService::class.java).requestInsuredPrice(params))
    }

    fun requestPhoneConfig(): String {
        return lanvozoExcute(NetManager.getService(ApiService::class.java).requestPhoneConfig())
    }
}
