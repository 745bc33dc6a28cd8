/*
 * Each invocation creates a new, empty MutableLiveData for RemoteData of a ListByCodeEntity list,
 * with no initial value.
 */
package com.lanvozo.shipper.page.trivial.vm

import androidx.lifecycle.MutableLiveData
import com.lanvozo.shipper.base.vm.RemoteData
import com.lanvozo.shipper.bean.zero.ListByCodeEntity

internal object SendCargoListLDInitializer :  () -> MutableLiveData<RemoteData<List<ListByCodeEntity>>> {
    override fun invoke(): MutableLiveData<RemoteData<List<ListByCodeEntity>>> = MutableLiveData()
}
