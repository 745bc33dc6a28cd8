/*
 * Loads the share content of one order. Each request gets its own LiveData, filled by
 * fullRemoteByScope on viewModelScope, so the request is cancelled when the VM is cleared.
 */
package com.lanvozo.shipper.activity.web.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lanvozo.shipper.activity.order.repository.OrderRepository
import com.lanvozo.shipper.base.gs.JBaseViewModel
import com.lanvozo.shipper.base.gs.RemoteData
import com.lanvozo.shipper.entity.flutterentity.ShareEntity

/**
 * 订单分享内容
 */
class ShareVM : JBaseViewModel() {

    private val mOrderRepository by lazy { OrderRepository() }

    /**
     * The caller must observe the returned LiveData; repeated calls create separate ones.
     */
    fun reqeusetShareEntity(orderNumber: String): MutableLiveData<RemoteData<ShareEntity>> {
        val res = MutableLiveData<RemoteData<ShareEntity>>()
        fullRemoteByScope(viewModelScope, res) {
            mOrderRepository.share(orderNumber)
        }
        return res
    }
}
