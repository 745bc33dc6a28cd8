package com.lanvozo.shipper.activity.trivial.vm

import androidx.lifecycle.MutableLiveData

//取货方式码
val TakeCargoMethodCODELDInitializer: () -> MutableLiveData<String?> = { MutableLiveData() }
