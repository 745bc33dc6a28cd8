/*
 * Each invocation returns a new MutableLiveData of Int with no value set.
 */
package com.lanvozo.shipper.page.trivial.vm

import androidx.lifecycle.MutableLiveData

internal object TakeCargoMethodLDInitializer : () -> MutableLiveData<Int> {
    override fun invoke(): MutableLiveData<Int> = MutableLiveData()
}
