/*
 * Supplies a fresh, empty MutableLiveData of Int on each invocation.
 */
package com.lanvozo.shipper.activity.trivial.vm

import androidx.lifecycle.MutableLiveData

internal object OrderAgainSendCarGoIndexFactory : () -> MutableLiveData<Int> {
    override fun invoke() = MutableLiveData<Int>()
}
