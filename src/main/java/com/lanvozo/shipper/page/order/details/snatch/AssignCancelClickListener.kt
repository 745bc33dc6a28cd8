/*
 * Cancels the driver assignment when the notice dialog's button is clicked. It asks the activity's
 * view model for the cancel request and observes the returned live data with the activity as
 * lifecycle owner. Each emitted RemoteData is routed through hand to the loading, success or
 * failure branch below.
 */
package com.lanvozo.shipper.page.order.details.snatch

import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ToastUtils
import com.lanvozo.shipper.base.vm.RemoteData
import com.lanvozo.shipper.base.vm.RemoteDataCall
import com.lanvozo.shipper.dialog.NormalNoticeDialog

class AssignCancelClickListener(private val activity: SnatchDetailActivity) :
    NormalNoticeDialog.ClickListener {
    override fun click() {
        // Each click calls requestCancelAssignDriver again and attaches a fresh observer to
        // whatever it returns.
        activity.mCargoSourceDetailVM.requestCancelAssignDriver().observe(
            activity,
            Observer<RemoteData<Any>> {
                it.hand(object : RemoteDataCall<Any?> {
                    override fun loadingCall() {
                        super.loadingCall()
                        activity.showLoading()
                    }

                    override fun successCall(data: Any?) {
                        activity.dismissLoading()
                        ToastUtils.showShort("取消指定司机成功！")
                        // On success the detail is reloaded through autoRefresh, so the page shows
                        // the state after the cancellation.
                        activity.autoRefresh()
                    }

                    override fun failCall(throwable: Throwable) {
                        super.failCall(throwable)
                        activity.dismissLoading()
                        // If the throwable has no message, toString on the null gives the text
                        // "null".
                        ToastUtils.showShort(throwable.message.toString())
                    }
                })
            })
    }
}
