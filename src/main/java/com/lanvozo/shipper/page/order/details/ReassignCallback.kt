/*
 * Drives the reassign-driver request. While it loads, the loading indicator is shown. On success a
 * confirmation toast appears and the order detail is reloaded. On failure the indicator is hidden
 * and the error message is shown as a toast.
 */
package com.lanvozo.shipper.page.order.details

import com.blankj.utilcode.util.ToastUtils
import com.lanvozo.shipper.base.vm.RemoteDataCall

class ReassignCallback(private val activity: SourceDetailActivity) : RemoteDataCall<Any> {
    override fun successCall(data: Any) {
        ToastUtils.showShort("重新指派司机成功！")
        activity.dismissLoading()
        activity.mCargoSourceDetailVM.getOrderDetail()
    }

    override fun failCall(throwable: Throwable) {
        super.failCall(throwable)
        activity.dismissLoading()
        ToastUtils.showShort(throwable.message)
    }

    override fun loadingCall() {
        super.loadingCall()
        activity.showLoading()
    }
}
