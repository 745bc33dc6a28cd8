/*
 * Wraps a loaded grab-source detail as a SUCCESS result. It first hands the detail to the optional
 * callback, so the callback runs before the wrapped value is returned.
 */
package com.lanvozo.shipper.page.order.details.vm

import com.lanvozo.shipper.base.vm.RemoteData
import com.lanvozo.shipper.base.vm.RemoteState
import com.lanvozo.shipper.bean.GrabSourceDetail

class GrabSourceDetailSuccessMapper(private val successCallback: ((GrabSourceDetail) -> Unit)?) :
    (GrabSourceDetail) -> RemoteData<GrabSourceDetail> {
    override fun invoke(data: GrabSourceDetail): RemoteData<GrabSourceDetail> {
        successCallback?.invoke(data)
        return RemoteData(RemoteState.SUCCESS, data)
    }

}
