/*
 * Each invocation creates a new MutableLiveData for a RemoteData of any nullable result.
 */
package com.lanvozo.shipper.page.trivial.vm

import androidx.lifecycle.MutableLiveData
import com.lanvozo.shipper.base.vm.RemoteData

/**
 * 通用返回
 */
object CommonResultLiveData : () -> MutableLiveData<RemoteData<Any?>> by {
    MutableLiveData()
}
