package com.lanvozo.shipper.page.order.create.repository

import com.lanvozo.shipper.base.vm.JBaseDepository
import com.lanvozo.shipper.bean.ApiException
import com.lanvozo.shipper.bean.CargoSourceAgainBean
import com.lanvozo.shipper.bean.QuickAgentInfo
import com.lanvozo.shipper.bean.zero.ItemDispatcherBean
import com.lanvozo.shipper.net.Api
import com.weldevo.base.net.NetManager
import java.io.IOException
import java.util.concurrent.TimeoutException

// Suspending calls for order source, publishing, dispatchers and quick agents; result codes
// and network errors are handled by apiCall.
class CreateWholeRepository : JBaseDepository() {

    suspend fun sourceAgain(orderNumber: String): CargoSourceAgainBean {
        return apiCall {
            NetManager.getInstance().getService(Api::class.java).sourceAgain(orderNumber)
        }
    }


    suspend fun publishSource(orderNumber: String): CargoSourceAgainBean {
        return apiCall {
            NetManager.getInstance().getService(Api::class.java).publishSource(orderNumber)
        }
    }


    @Throws(ApiException::class, IOException::class, TimeoutException::class)
    suspend fun dispatcherList(): List<ItemDispatcherBean> {
        return apiCall {
            NetManager.getInstance().getService(Api::class.java).dispatcherList()
        }
    }


    /**
     * params goes straight to the request with no checks or defaults added here, so an empty map
     * sends no filter keys.
     */
    suspend fun requestQuickAgentList(params: Map<String, Any>): List<QuickAgentInfo> {
        return apiCall {
            NetManager.getInstance().getService(Api::class.java).requestQuickAgentList(params)
        }
    }
}
