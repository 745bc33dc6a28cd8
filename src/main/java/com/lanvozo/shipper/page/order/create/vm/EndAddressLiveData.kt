package com.lanvozo.shipper.page.order.create.vm

import androidx.lifecycle.MutableLiveData
import com.lanvozo.shipper.bean.AddressBean

/**
 * Each call builds new LiveData holding one blank AddressBean, so the list is never empty.
 */
private object EndAddressLiveData : () -> MutableLiveData<MutableList<AddressBean>> {
    override fun invoke(): MutableLiveData<MutableList<AddressBean>> {
        return MutableLiveData<MutableList<AddressBean>>().apply {
            value = mutableListOf(AddressBean())
        }
    }
}
