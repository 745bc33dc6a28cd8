/*
 * Supplies an empty MutableLiveData of RemoteData wrapping a SmartAddr, creating a new one on
 * every call instead of caching.
 */
package com.lanvozo.shipper.activity.trivial.vm

import androidx.lifecycle.MutableLiveData
import com.lanvozo.shipper.base.gs.RemoteData
import com.lanvozo.shipper.entity.zero.SmartAddr
import kotlin.Function0

private object ContactAddressVMSmartAddr : Function0<MutableLiveData<RemoteData<SmartAddr>>> {
    override operator fun invoke(): MutableLiveData<RemoteData<SmartAddr>> {
        return MutableLiveData()
    }
}
