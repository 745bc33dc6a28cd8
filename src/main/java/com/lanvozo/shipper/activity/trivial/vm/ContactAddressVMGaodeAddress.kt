/*
 * Creates an empty MutableLiveData carrying RemoteData of a single PopularCity; implementing
 * Function0 lets it stand in for a () -> value lambda.
 */
package com.lanvozo.shipper.activity.trivial.vm

import androidx.lifecycle.MutableLiveData
import com.lanvozo.shipper.base.gs.RemoteData
import com.lanvozo.shipper.entity.zero.PopularCity
import kotlin.Function0

private object ContactAddressVMGaodeAddress : Function0<MutableLiveData<RemoteData<PopularCity>>> {
    override operator fun invoke(): MutableLiveData<RemoteData<PopularCity>> {
        return MutableLiveData()
    }
}
