/*
 * Supplies a fresh, empty MutableLiveData for a list of AddressInfo each time it is invoked as a
 * function.
 */
package com.lanvozo.shipper.page.trivial.vm

import androidx.lifecycle.MutableLiveData

import com.lanvozo.shipper.bean.zero.AddressInfo

internal object AddressInfoLiveDataFactory : () -> MutableLiveData<List<AddressInfo>> {
    override fun invoke(): MutableLiveData<List<AddressInfo>> {
        return MutableLiveData()
    }
}
