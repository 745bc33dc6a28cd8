/*
 * A factory that returns a new, empty live-data holder for a driver price list on each call.
 * Because it is a function object, it can be passed wherever such a lambda is expected.
 */
package com.lanvozo.shipper.page.order.details.vm

import androidx.lifecycle.MutableLiveData

import com.lanvozo.shipper.base.vm.RemoteData
import com.lanvozo.shipper.bean.DriverPriceItem

object DriverPriceListInitializer : () -> MutableLiveData<RemoteData<List<DriverPriceItem>>> {
    override fun invoke(): MutableLiveData<RemoteData<List<DriverPriceItem>>> {
        return MutableLiveData<RemoteData<List<DriverPriceItem>>>()
    }
}
