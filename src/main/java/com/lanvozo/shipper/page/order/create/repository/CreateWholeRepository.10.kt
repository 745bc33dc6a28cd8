package com.lanvozo.shipper.page.order.create.repository

import com.lanvozo.shipper.base.vm.JBaseDepository
import com.lanvozo.shipper.bean.BulkSourceConfig
import com.lanvozo.shipper.bean.WholeAddress
import com.lanvozo.shipper.bean.zero.ItemDispatcherBean
import com.lanvozo.shipper.net.Api
import com.weldevo.base.net.NetManager

// Each request goes through apiCall, which checks the response code and maps
// failures to errors.
class CreateWholeRepository : JBaseDepository() {

    /**
     * 提交代录单
     */
    suspend fun requestSaveAgentRecord(params: Map<String, Any>): String = apiCall {
        // params goes to the service unchanged; no keys are added or checked here, so the caller
        // must supply every field the save request needs.
        NetManager.getInstance().getService(Api::class.java)
            .requestSaveAgentRecord(params)
    }

    /**
     * 获取可指派员工
     */
    suspend fun dispatcherBulkList(): List<ItemDispatcherBean> = apiCall {
        // The service is looked up from NetManager on every call rather than kept in a field, so
        // each request uses whatever instance NetManager returns at that moment.
        NetManager.getInstance().getService(Api::class.java)
            .dispatcherBulkList()
    }

    /**
     * 获取批量货源配置
     */
    suspend fun requestBulkSourceConfig(): BulkSourceConfig = apiCall {
        NetManager.getInstance().getService(Api::class.java)
            .requestBulkSourceConfig()
    }

    /**
     * 获取默认地址
     */
    suspend fun defaultAddress(): List<WholeAddress> = apiCall {
        NetManager.getInstance().getService(Api::class.java)
            .defaultAddress()
    }
}
