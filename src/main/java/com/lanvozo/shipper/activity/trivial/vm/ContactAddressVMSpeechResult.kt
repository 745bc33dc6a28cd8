/*
 * Creates a new MutableLiveData holding a plain String, not RemoteData, on every call.
 */
package com.lanvozo.shipper.activity.trivial.vm

import androidx.lifecycle.MutableLiveData
import kotlin.Function0

private object ContactAddressVMSpeechResult : Function0<MutableLiveData<String>> {
    override operator fun invoke(): MutableLiveData<String> {
        return MutableLiveData()
    }
}
