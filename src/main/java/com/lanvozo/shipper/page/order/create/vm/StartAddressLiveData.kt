/*
 * Factory that makes a new MutableLiveData on each call, seeded with a one-element list holding a
 * default AddressBean, so the start-address list starts with one entry.
 */
package com.lanvozo.shipper.page.order.create.vm

import androidx.lifecycle.MutableLiveData
import com.lanvozo.shipper.bean.AddressBean

internal object StartAddressLiveData : () -> MutableLiveData<List<AddressBean>> {
    override fun invoke(): MutableLiveData<List<AddressBean>> {
        return MutableLiveData<List<AddressBean>>().apply {
            value = mutableListOf(AddressBean())
        }
    }
}
