package com.lanvozo.shipper.activity.trivial.vm

import androidx.lifecycle.MutableLiveData

//取货方式
val TakeCargoMethodLDInitializer: () -> MutableLiveData<Int> = { MutableLiveData() }
