/*
 * Supplies a new, empty MutableLiveData of RemoteData wrapping an AddrValidateResult on each call,
 * so it can serve as a no-argument factory.
 */
package com.lanvozo.shipper.activity.trivial.vm

import androidx.lifecycle.MutableLiveData
import com.lanvozo.shipper.base.gs.RemoteData
import com.lanvozo.shipper.entity.zero.AddrValidateResult
import kotlin.Function0

private object ContactAddressVMAddrValidateResult : Function0<MutableLiveData<RemoteData<AddrValidateResult>>> {
    override operator fun invoke(): MutableLiveData<RemoteData<AddrValidateResult>> {
        return MutableLiveData()
    }
}
