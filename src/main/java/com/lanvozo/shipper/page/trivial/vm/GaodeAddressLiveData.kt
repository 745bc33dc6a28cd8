/*
 * Invoking the object returns a newly created MutableLiveData for RemoteData<PopularCity>,
 * starting with no value set.
 */
package com.lanvozo.shipper.page.trivial.vm

import androidx.lifecycle.MutableLiveData
import com.lanvozo.shipper.base.vm.RemoteData
import com.lanvozo.shipper.bean.zero.PopularCity

/**
 * 高德地址获取
 */
object GaodeAddressLiveData : () -> MutableLiveData<RemoteData<PopularCity>> by {
    MutableLiveData()
}
