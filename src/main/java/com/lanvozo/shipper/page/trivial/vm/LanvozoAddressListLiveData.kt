/*
 * Each call of this object yields a separate, empty MutableLiveData carrying RemoteData that wraps
 * a list of LanvoZoAddress.
 */
package com.lanvozo.shipper.page.trivial.vm

import androidx.lifecycle.MutableLiveData
import com.lanvozo.shipper.base.vm.RemoteData
import com.lanvozo.shipper.bean.zero.LanvoZoAddress

/**
 * 地址列表
 */
object LanvozoAddressListLiveData : () -> MutableLiveData<RemoteData<List<LanvoZoAddress>>> by {
    MutableLiveData()
}
