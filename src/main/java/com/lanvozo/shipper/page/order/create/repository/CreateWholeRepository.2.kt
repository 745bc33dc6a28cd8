package com.lanvozo.shipper.page.order.create.repository

import com.lanvozo.shipper.base.vm.JBaseDepository
import com.lanvozo.shipper.bean.CustomizeField
import com.lanvozo.shipper.bean.SetTakePermission
import com.lanvozo.shipper.bean.SubmitAddress
import com.lanvozo.shipper.net.Api
import com.weldevo.base.net.NetManager

/**
 * Each method fetches the Api service from NetManager per call, so callers must handle whatever
 * apiCall throws.
 */
class CreateWholeRepository : JBaseDepository() {

    //批量添加地址
    suspend fun addAddressList(addressList: MutableList<SubmitAddress>): Any {
        // All addresses go in one request under the single key "batchAddList"; an empty list is
        // sent as is, with no check.
        val params = mutableMapOf("batchAddList" to addressList)
        //apiCall 按返回码取结果，450 时切到主线程处理后抛出 ApiException，并统一转换网络异常
        return apiCall { NetManager.getInstance().getService(Api::class.java).addAddressBooks(params) }
    }

    suspend fun depositAmount(): String {
        return apiCall { NetManager.getInstance().getService(Api::class.java).depositAmount() }
    }

    //获取提货权限设置
    suspend fun requestSetTakePermission(): SetTakePermission {
        return apiCall { NetManager.getInstance().getService(Api::class.java).requestSetTakePermission() }
    }

    //获取自定义字段列表
    suspend fun requestCustomField(): MutableList<CustomizeField> {
        return apiCall { NetManager.getInstance().getService(Api::class.java).requestCustomField() }
    }

}
