/*
 * Invoking the object builds a fresh MutableLiveData for RemoteData<AddrValidateResult>, so
 * callers must keep that instance to observe posted values.
 */
package com.lanvozo.shipper.page.trivial.vm

import androidx.lifecycle.MutableLiveData
import com.lanvozo.shipper.base.vm.RemoteData
import com.lanvozo.shipper.bean.zero.AddrValidateResult

/**
 * 反查地址结果LiveData
 */
object AddrValidateResultLiveData : () -> MutableLiveData<RemoteData<AddrValidateResult>> by {
    MutableLiveData()
}
