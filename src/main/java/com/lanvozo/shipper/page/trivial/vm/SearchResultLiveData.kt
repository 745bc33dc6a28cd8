/*
 * Each call returns a distinct, initially unset MutableLiveData of
 * RemoteData<MutableList<PopularCity>> that is not shared with earlier calls.
 */
package com.lanvozo.shipper.page.trivial.vm

import androidx.lifecycle.MutableLiveData
import com.lanvozo.shipper.base.vm.RemoteData
import com.lanvozo.shipper.bean.zero.PopularCity

/**
 * 搜索结果LiveData
 */
object SearchResultLiveData : () -> MutableLiveData<RemoteData<MutableList<PopularCity>>> by {
    MutableLiveData()
}
