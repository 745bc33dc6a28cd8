/*
 * Wraps a request with a loading indicator. Success hides it, ignores the returned string, reloads
 * the order detail and posts a WholeListRefresh on the default EventBus so subscribed lists
 * refresh. Failure hides it and shows the error message in a toast.
 */
package com.lanvozo.shipper.page.order.details

import com.blankj.utilcode.util.ToastUtils
import com.lanvozo.shipper.base.vm.RemoteDataCall
import com.lanvozo.shipper.bean.WholeListRefresh
import org.greenrobot.eventbus.EventBus

internal class RefreshOrderDetailCall(private val activity: SourceDetailActivity) :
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
