/*
 * Supplies a new MutableLiveData for a ServiceValueResult on each invocation; no initial value is
 * set, so observers receive nothing until one is posted.
 */
package com.lanvozo.shipper.page.trivial.vm

import androidx.lifecycle.MutableLiveData

import com.lanvozo.shipper.bean.zero.ServiceValueResult

internal object ValueServiceLiveDataFactory : () -> MutableLiveData<ServiceValueResult> {
    override fun invoke(): MutableLiveData<ServiceValueResult> {
        return MutableLiveData()
    }
}
