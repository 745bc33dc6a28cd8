/*
 * Sends the chosen delivery nature code through ApiService.updateDeliveryNature and returns
 * whatever lanvozoExcute yields for that call, possibly null.
 */
package com.lanvozo.shipper.presenter.depository.login

import com.lanvozo.shipper.base.gs.JBaseDepository
import com.lanvozo.shipper.common.ApiService
import com.lanvozo.shipper.http.NetManager

class DeliveryNatureDepositorty : JBaseDepository() {

    fun updateDeliveryNature(deliveryNature: Int): Any? {
        val call = NetManager.getService(ApiService::class.java).updateDeliveryNature(deliveryNature)
        return call.lanvozoExcute()

    }
}
