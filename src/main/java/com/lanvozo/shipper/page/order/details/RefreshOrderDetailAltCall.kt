/*
 * Shows loading while the request runs. On success it hides loading and reloads the order detail,
 * ignoring the returned string. It also posts a WholeListRefresh on the default EventBus so list
 * subscribers reload. On failure it hides loading and toasts the error message.
 */
package com.lanvozo.shipper.page.order.details

import com.blankj.utilcode.util.ToastUtils
import com.lanvozo.shipper.base.vm.RemoteDataCall
import com.lanvozo.shipper.bean.WholeListRefresh
import org.greenrobot.eventbus.EventBus

internal class RefreshOrderDetailAltCall(private val activity: SourceDetailActivity) :
    RemoteDataCall<String> {

    override fun successCall(data: String) {
        activity.dismissLoading()
        activity.mCargoSourceDetailVM.getOrderDetail()
        EventBus.getDefault().post(WholeListRefresh())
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
