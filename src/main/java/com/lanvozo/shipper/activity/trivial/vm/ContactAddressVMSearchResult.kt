/*
 * Same shape as the popular-city factory: each invoke hands back a new, valueless MutableLiveData
 * of RemoteData over a PopularCity list.
 */
package com.lanvozo.shipper.activity.trivial.vm

import androidx.lifecycle.MutableLiveData
import com.lanvozo.shipper.base.gs.RemoteData
import com.lanvozo.shipper.entity.zero.PopularCity
import kotlin.Function0

private object ContactAddressVMSearchResult :
    Function0<MutableLiveData<RemoteData<List<PopularCity>>>> {
    override operator fun invoke(): MutableLiveData<RemoteData<List<PopularCity>>> {
        return MutableLiveData()
    }
}
