/*
 * Invoking the object creates and returns a new MutableLiveData holding RemoteData<SmartAddr>,
 * with no initial value.
 */
package com.lanvozo.shipper.page.trivial.vm

import androidx.lifecycle.MutableLiveData
import com.lanvozo.shipper.base.vm.RemoteData
import com.lanvozo.shipper.bean.zero.SmartAddr

/**
 * 智能识别地址返回
 */
object SmartAddrLiveData : () -> MutableLiveData<RemoteData<SmartAddr>> by {
    MutableLiveData()
}
