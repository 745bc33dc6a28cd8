/*
 * Each invocation creates a new MutableLiveData for RemoteData of a mutable PopularCity list, so
 * observers must hold on to the returned instance.
 */
package com.lanvozo.shipper.page.trivial.vm

import androidx.lifecycle.MutableLiveData
import com.lanvozo.shipper.base.vm.RemoteData
import com.lanvozo.shipper.bean.zero.PopularCity

/**
 * 热门城市列表
 */
object PopularCityListLiveData : () -> MutableLiveData<RemoteData<MutableList<PopularCity>>> by {
    MutableLiveData()

}
