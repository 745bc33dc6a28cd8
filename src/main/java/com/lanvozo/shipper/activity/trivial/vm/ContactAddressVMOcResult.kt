/*
 * Returns a fresh MutableLiveData of RemoteData carrying an OCResult whenever invoked; the
 * no-argument constructor leaves its value null.
 */
package com.lanvozo.shipper.activity.trivial.vm

import androidx.lifecycle.MutableLiveData
import com.lanvozo.shipper.base.gs.RemoteData
import com.lanvozo.shipper.entity.zero.OCResult
import kotlin.Function0

private object ContactAddressVMOcResult : Function0<MutableLiveData<RemoteData<OCResult>>> {
    override operator fun invoke(): MutableLiveData<RemoteData<OCResult>> {
        return MutableLiveData()
    }
}
