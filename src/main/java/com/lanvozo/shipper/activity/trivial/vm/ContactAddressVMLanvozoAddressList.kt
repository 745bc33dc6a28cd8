/*
 * Factory object producing a MutableLiveData for RemoteData of a LanvoZoAddress list.
 */
package com.lanvozo.shipper.activity.trivial.vm

import androidx.lifecycle.MutableLiveData
import com.lanvozo.shipper.base.gs.RemoteData
import com.lanvozo.shipper.entity.zero.LanvoZoAddress
import kotlin.Function0

private object ContactAddressVMLanvozoAddressList :
    Function0<MutableLiveData<RemoteData<List<LanvoZoAddress>>>> {
    override operator fun invoke(): MutableLiveData<RemoteData<List<LanvoZoAddress>>> {
        // Each call returns a distinct holder with no value set yet.
        return MutableLiveData()
    }
}
