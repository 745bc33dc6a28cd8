/*
 * Sends a cargo name to the prohibited-word endpoint through apiCall and returns its
 * ProhibitedBean; nothing is stored here, so each call makes a request.
 */
package com.lanvozo.shipper.page.trivial.repository

import com.lanvozo.shipper.base.vm.JBaseDepository
import com.lanvozo.shipper.bean.zero.ProhibitedBean
import com.lanvozo.shipper.net.Api
import com.weldevo.base.net.NetManager

/**
 * 发货-货物名称-禁运规则
 */
class ProhibitedWordsRepository : JBaseDepository() {
    suspend fun prohibitedWordDetection(cargoName: String): ProhibitedBean {
        return apiCall {
            NetManager.instance.getService(Api::class.java).prohibited(cargoName)
        }
    }
}
