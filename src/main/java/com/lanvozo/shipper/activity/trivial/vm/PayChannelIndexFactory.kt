/*
 * Returns a new, empty MutableLiveData holding an Int per call.
 */
package com.lanvozo.shipper.activity.trivial.vm

import androidx.lifecycle.MutableLiveData

internal object PayChannelIndexFactory : () -> MutableLiveData<Int> {
    override fun invoke() = MutableLiveData<Int>()
}
