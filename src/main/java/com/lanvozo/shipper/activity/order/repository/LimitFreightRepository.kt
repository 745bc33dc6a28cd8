/*
 * Reads the lowest agreed freight for whole-truck orders. It passes the ApiService call to
 * lanvozoExcute from JBaseDepository and returns the BigDecimal that call yields.
 */
package com.lanvozo.shipper.activity.order.repository

import com.lanvozo.shipper.base.gs.JBaseDepository
import com.lanvozo.shipper.common.ApiService
import com.lanvozo.shipper.http.NetManager
import java.math.BigDecimal

/**
 * 整车最低协议运费
 */
class LimitFreightRepository : JBaseDepository() {

    fun getZcLowerLimitAgreedFreight(): BigDecimal =
        lanvozoExcute(NetManager.getService(ApiService::class.java).getZcLowerLimitAgreedFreight())
}
