/*
 * Each invocation returns a new MutableLiveData of String with no value set.
 */
package com.lanvozo.shipper.page.trivial.vm

import androidx.lifecycle.MutableLiveData

internal object TakeCargoMethodCODELDInitializer : () -> MutableLiveData<String> {
    override fun invoke(): MutableLiveData<String> = MutableLiveData()
}
