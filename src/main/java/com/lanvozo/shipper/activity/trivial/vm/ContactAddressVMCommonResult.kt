/*
 * Acts as a no-argument factory returning a separate, empty MutableLiveData of RemoteData typed as
 * Any per call.
 */
package com.lanvozo.shipper.activity.trivial.vm

import androidx.lifecycle.MutableLiveData
import com.lanvozo.shipper.base.gs.RemoteData
import kotlin.Function0

private object ContactAddressVMCommonResult : Function0<MutableLiveData<RemoteData<Any>>> {
    override operator fun invoke(): MutableLiveData<RemoteData<Any>> {
        return MutableLiveData()
    }
}
