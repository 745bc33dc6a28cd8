/*
 * Each call creates its own MutableLiveData of RemoteData wrapping ZeroLoadFreightBean, with no
 * initial value, so holders of different instances never share emissions.
 */
package com.lanvozo.shipper.page.trivial.vm

import androidx.lifecycle.MutableLiveData

import com.lanvozo.shipper.base.vm.RemoteData
import com.lanvozo.shipper.bean.zero.ZeroLoadFreightBean

internal object ZeroLoadFreightBeanSmqhLiveDataFactory :
    () -> MutableLiveData<RemoteData<ZeroLoadFreightBean>> {
    override fun invoke(): MutableLiveData<RemoteData<ZeroLoadFreightBean>> {
        return MutableLiveData()
    }
}
