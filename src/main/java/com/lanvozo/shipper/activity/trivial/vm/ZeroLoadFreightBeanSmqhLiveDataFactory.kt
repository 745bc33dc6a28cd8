/*
 * Each call builds a new LiveData for freight data wrapped in RemoteData; its value starts out
 * null.
 */
package com.lanvozo.shipper.activity.trivial.vm

import androidx.lifecycle.MutableLiveData
import com.lanvozo.shipper.base.gs.RemoteData
import com.lanvozo.shipper.entity.zero.ZeroLoadFreightBean

val ZeroLoadFreightBeanSmqhLiveDataFactory: () -> MutableLiveData<RemoteData<ZeroLoadFreightBean>> = { MutableLiveData() }
