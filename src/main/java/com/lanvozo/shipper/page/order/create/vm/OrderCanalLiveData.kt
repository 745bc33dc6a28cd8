package com.lanvozo.shipper.page.order.create.vm

import androidx.lifecycle.MutableLiveData

/**
 * Factory that returns a new MutableLiveData<Int> on each call, starting at
 * CreateWholeVM.ORDER_ZP.
 */
private object OrderCanalLiveData : () -> MutableLiveData<Int> {
    override fun invoke(): MutableLiveData<Int> {
        return MutableLiveData<Int>().apply {
            value = CreateWholeVM.ORDER_ZP
        }
    }
}
