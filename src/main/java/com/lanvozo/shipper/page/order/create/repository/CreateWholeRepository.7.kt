package com.lanvozo.shipper.page.order.create.repository

import com.lanvozo.shipper.base.vm.JBaseDepository
import com.lanvozo.shipper.bean.BulkSourceAgainBean
import com.lanvozo.shipper.bean.CargoSourceAgainBean
import com.lanvozo.shipper.bean.ShareEntity
import com.lanvozo.shipper.net.Api
import com.weldevo.base.net.NetManager

/**
 * Holds no state of its own; every call looks up the Api service from NetManager.instance again.
 */
class CreateWholeRepository : JBaseDepository() {

    // apiCall unwraps a "200" response, handles "450" on the main thread and maps failures to exceptions
    suspend fun shareData(order: String): ShareEntity {
        return apiCall {
            // The lookup sits inside the apiCall block, so it runs within the same wrapper as the
            // request.
            val apiService = NetManager.instance.getService(Api::class.java)
            apiService.shareData(order)
        }
    }

    suspend fun cargoSourceAgain(cargoSourceNumber: String): CargoSourceAgainBean {
        return apiCall {
            val apiService = NetManager.instance.getService(Api::class.java)
            apiService.cargoSourceAgain(cargoSourceNumber)
        }
    }

    suspend fun bulkSourceAgain(cargoSourceNumber: String): BulkSourceAgainBean {
        return apiCall {
            val apiService = NetManager.instance.getService(Api::class.java)
            apiService.bulkSourceAgain(cargoSourceNumber)
        }
    }

    /**
     * Same result type as bulkSourceAgain, but it is keyed by order number instead of cargo source
     * number.
     */
    suspend fun bulkSourceAgainByOrder(orderNumber: String): BulkSourceAgainBean {
        return apiCall {
            val apiService = NetManager.instance.getService(Api::class.java)
            apiService.bulkSourceAgainByOrder(orderNumber)
        }
    }

}
