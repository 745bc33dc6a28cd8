package com.lanvozo.shipper.activity.trivial.vm

import androidx.lifecycle.MutableLiveData
import com.lanvozo.shipper.base.gs.RemoteData
import com.lanvozo.shipper.entity.ListByCodeEntity

//发货列表
val SendCargoListLDInitializer: () -> MutableLiveData<RemoteData<List<ListByCodeEntity>?>?> = { MutableLiveData() }
