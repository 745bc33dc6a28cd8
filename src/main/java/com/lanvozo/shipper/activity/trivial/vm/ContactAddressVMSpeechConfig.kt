/*
 * No-argument factory for MutableLiveData of RemoteData with SpeechConfig; as a Function0 it fits
 * wherever a () -> value lambda does.
 */
package com.lanvozo.shipper.activity.trivial.vm

import androidx.lifecycle.MutableLiveData
import com.lanvozo.shipper.base.gs.RemoteData
import com.lanvozo.shipper.entity.zero.SpeechConfig
import kotlin.Function0

private object ContactAddressVMSpeechConfig :
    Function0<MutableLiveData<RemoteData<SpeechConfig>>> {
    override operator fun invoke(): MutableLiveData<RemoteData<SpeechConfig>> {
        return MutableLiveData()
    }
}
