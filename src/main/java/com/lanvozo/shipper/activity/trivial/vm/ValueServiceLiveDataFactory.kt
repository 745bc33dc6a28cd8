/*
 * Each call returns a new, empty LiveData for a nullable service value result.
 */
package com.lanvozo.shipper.activity.trivial.vm

import androidx.lifecycle.MutableLiveData
import com.lanvozo.shipper.entity.zero.ServiceValueResult

val ValueServiceLiveDataFactory: () -> MutableLiveData<ServiceValueResult?> = { MutableLiveData() }
