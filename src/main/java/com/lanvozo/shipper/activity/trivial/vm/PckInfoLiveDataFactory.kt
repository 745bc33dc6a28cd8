package com.lanvozo.shipper.activity.trivial.vm

import androidx.lifecycle.MutableLiveData

//货物数据
val PckInfoLiveDataFactory: () -> MutableLiveData<GoodsInfoVM.GoodsInfo> = { MutableLiveData() }
