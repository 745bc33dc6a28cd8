package com.lanvozo.shipper.presenter.depository

import com.lanvozo.shipper.base.gs.JBaseDepository
import com.lanvozo.shipper.common.ApiService
import com.lanvozo.shipper.entity.ListByCodeEntity
import com.lanvozo.shipper.http.NetManager

/**
 * Each call fetches the ApiService from NetManager and runs the request with lanvozoExcute,
 * returning its result directly.
 */
class CommomRepository : JBaseDepository() {

    fun listByCode(code: Int) =
        NetManager.getService(ApiService::class.java).listByCode(code).lanvozoExcute()

    fun udeskServer(param: Map<String, Any>): Map<String, Any> {
        val call = NetManager.getService(ApiService::class.java).udeskServer(param)
        return call.lanvozoExcute()
    }

}
