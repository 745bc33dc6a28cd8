/*
 * Produces, per invocation, a new MutableLiveData of RemoteData holding a list of PopularCity, so
 * separate callers never share one holder.
 */
package com.lanvozo.shipper.activity.trivial.vm

import androidx.lifecycle.MutableLiveData
import com.lanvozo.shipper.base.gs.RemoteData
import com.lanvozo.shipper.entity.zero.PopularCity
import kotlin.Function0

private object ContactAddressVMPopularCityList :
    Function0<MutableLiveData<RemoteData<List<PopularCity>>>> {
    override operator fun invoke(): MutableLiveData<RemoteData<List<PopularCity>>> {
        return MutableLiveData()
    }
}
