/*
 * Works as a function object that returns a new MutableLiveData carrying a RemoteData-wrapped
 * ZeroLoadFreightBean; each call creates a separate instance with no initial value.
 */
package com.lanvozo.shipper.page.trivial.vm

import androidx.lifecycle.MutableLiveData

import com.lanvozo.shipper.base.vm.RemoteData
import com.lanvozo.shipper.bean.zero.ZeroLoadFreightBean

internal object ZeroLoadFreightBeanLiveDataFactory : () -> MutableLiveData<RemoteData<ZeroLoadFreightBean>> {
    override fun invoke(): MutableLiveData<RemoteData<ZeroLoadFreightBean>> {
        return MutableLiveData()
    }
}
