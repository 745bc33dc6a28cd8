/*
 * Each invocation runs the delegated lambda and returns a new, empty MutableLiveData of
 * RemoteData<Boolean>.
 */
package com.lanvozo.shipper.page.trivial.vm

import androidx.lifecycle.MutableLiveData
import com.lanvozo.shipper.base.vm.RemoteData

/**
 * 城市验证是否被指派LiveData
 */
object AddrAssginValidateResultLiveData : () -> MutableLiveData<RemoteData<Boolean>> by {
    MutableLiveData()
}
