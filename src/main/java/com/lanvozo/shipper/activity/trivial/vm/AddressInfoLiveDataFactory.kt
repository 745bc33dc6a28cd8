/*
 * Each call builds a new, empty LiveData holding a nullable address list.
 */
package com.lanvozo.shipper.activity.trivial.vm

import androidx.lifecycle.MutableLiveData
import com.lanvozo.shipper.entity.zero.AddressInfo

val AddressInfoLiveDataFactory: () -> MutableLiveData<List<AddressInfo>?> = { MutableLiveData() }
