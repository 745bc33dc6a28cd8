/*
 * Loads two backend values through the Api service from NetManager, running each request inside
 * the inherited apiCall; both methods suspend, so callers must invoke them from a coroutine.
 */
package com.lanvozo.shipper.page.mine.repository

import com.lanvozo.shipper.base.vm.JBaseDepository
import com.lanvozo.shipper.bean.XishangStepBean
import com.lanvozo.shipper.net.Api
import com.weldevo.base.net.NetManager

class XishangRepository : JBaseDepository() {

    suspend fun getProcess(): XishangStepBean? {
        return apiCall {
            // The process query always sends the fixed argument "04".
            NetManager.getInstance().getService(Api::class.java).getprocess("04")
        }
    }

    /**
     * 获取是否线上开户启动配置项
     */
    suspend fun getOpenAccountSwitch(): String? {
        return apiCall {
            NetManager.getInstance().getService(Api::class.java).getOpenAccountSwitch()
        }
    }

}
