/*
 * Invoking the object runs its lambda, so it produces a new MutableLiveData for
 * RemoteData<OCResult> every time.
 */
package com.lanvozo.shipper.page.trivial.vm

import androidx.lifecycle.MutableLiveData
import com.lanvozo.shipper.base.vm.RemoteData
import com.lanvozo.shipper.bean.zero.OCResult

/**
 * OCR结果返回
 */
object OcResultLiveData : () -> MutableLiveData<RemoteData<OCResult>> by {
    MutableLiveData()
}
