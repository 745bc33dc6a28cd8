package com.lanvozo.shipper.activity.trivial.vm

import androidx.lifecycle.MutableLiveData
import com.lanvozo.shipper.base.gs.RemoteData
import com.lanvozo.shipper.entity.zero.ZeroLoadFreightBean

//运费信息
val ZeroLoadFreightBeanLiveDataFactory: () -> MutableLiveData<RemoteData<ZeroLoadFreightBean>> = { MutableLiveData() }
