/*
 * Shows a loading indicator while the assign-driver request runs. Either outcome hides it and
 * shows a toast; success also reloads the order detail.
 */
package com.lanvozo.shipper.page.order.details

import com.blankj.utilcode.util.ToastUtils
import com.lanvozo.shipper.base.vm.RemoteDataCall

internal class AssignDriverCall(private val activity: SourceDetailActivity) : RemoteDataCall<Any?> {

    override fun successCall(data: Any?) {
        activity.dismissLoading()
        ToastUtils.showShort("指派司机成功！")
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
