/*
 * Factory that returns a new MutableLiveData<Int> on each call, with an initial value of 15.
 */
package com.lanvozo.shipper.page.order.create.vm

import androidx.lifecycle.MutableLiveData

private object ZpPayTimeLiveData : () -> MutableLiveData<Int> {
    override fun invoke(): MutableLiveData<Int> {
        return MutableLiveData<Int>().apply {
            value = 15
        }
    }
}
