/*
 * Loads shipping lookup data from the remote Api: selectable titles, service config, service
 * types, price config, an insured price and a phone string. Each suspend method gets an Api
 * service from the NetManager singleton inside the apiCall block it inherits from JBaseDepository,
 * and returns that block's result, so callers must run it in a coroutine.
 */
package com.lanvozo.shipper.page.trivial.repository

import com.lanvozo.shipper.base.vm.JBaseDepository
import com.lanvozo.shipper.bean.zero.PriceConfig
import com.lanvozo.shipper.bean.zero.SelectTitleEntity
import com.lanvozo.shipper.bean.zero.ServiceConfig
import com.lanvozo.shipper.bean.zero.ServiceType
import com.lanvozo.shipper.net.Api
import com.weldevo.base.net.NetManager

class ValueServiceRepository : JBaseDepository() {


    /**
     * 发票抬头
     */

    suspend fun requestReceiptType(lineType: String): List<SelectTitleEntity> {
        return apiCall {
            NetManager.getInstance().getService(Api::class.java)
                .requestReceiptType(lineType)
        }
    }


    /**
     * 获取配置配送数据
     */

    suspend fun requestServiceConfig(pickUpId: String, lineType: String): ServiceConfig {
        // Arguments go to the Api call in pickUpId, lineType order.
        return apiCall {
            NetManager.getInstance().getService(Api::class.java)
                .requestServiceConfig(pickUpId, lineType)
        }
    }


    /**
     * 获取服务类型
     */

    suspend fun requestServicetType(lineType: String): List<ServiceType> {
        return apiCall {
            NetManager.getInstance().getService(Api::class.java)
                .requestServicetType(lineType)
        }
    }
    /**
     * 获取价格配置
     */

    suspend fun requestPriceConfig(lineType: String, pickUpId: String): PriceConfig {
        // This call takes lineType first and pickUpId second, the reverse of requestServiceConfig,
        // and passes them on in that order.
        return apiCall {
            NetManager.getInstance().getService(Api::class.java)
                .requestPriceConfig(lineType, pickUpId)
        }
    }

    /**
     * 获取投保金额
     */

    suspend fun requestInsuredPrice(params: Map<String, Any>): Double? {
        // The params map is passed to the Api call unchanged, and the result type allows null.
        return apiCall {
            NetManager.getInstance().getService(Api::class.java)
                .requestInsuredPrice(params)
        }
    }


    /**
     * 获取服务电话
     */

    suspend fun requestPhoneConfig(): String? {
        return apiCall {
            NetManager.getInstance().getService(Api::class.java)
                .requestPhoneConfig()
        }
    }
}
