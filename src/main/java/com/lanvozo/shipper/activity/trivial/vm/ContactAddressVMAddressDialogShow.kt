/*
 * Builds a new MutableLiveData of Boolean per call; its value starts as null.
 */
package com.lanvozo.shipper.activity.trivial.vm

import androidx.lifecycle.MutableLiveData
import kotlin.Function0

private object ContactAddressVMAddressDialogShow : Function0<MutableLiveData<Boolean>> {
    override operator fun invoke(): MutableLiveData<Boolean> {
        return MutableLiveData()
    }
}
