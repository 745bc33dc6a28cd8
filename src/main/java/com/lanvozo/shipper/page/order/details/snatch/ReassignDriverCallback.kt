/*
 * Handles the reassign-driver request for the snatch detail page. While it runs, the activity
 * shows its loading state. On success it toasts, closes the page and, one second later, posts a
 * TabIndex event; on failure it hides loading and toasts the error.
 */
package com.lanvozo.shipper.page.order.details.snatch

import com.blankj.utilcode.util.ToastUtils
import com.lanvozo.shipper.base.vm.RemoteDataCall
import com.lanvozo.shipper.bean.TabIndex
import com.lanvozo.shipper.utils.MainHandler

import org.greenrobot.eventbus.EventBus

class ReassignDriverCallback(private val activity: SnatchDetailActivity) :
    RemoteDataCall<Any?> {
    override fun successCall(data: Any?) {
        activity.dismissLoading()
        ToastUtils.showShort("重新指派司机成功！")
        // Posted from the main handler after 1000 ms, after finish has run; the lambda holds no
        // reference to the activity.
        MainHandler.postDelayed({
            EventBus.getDefault().post(TabIndex(2, "source"))
        }, 1000)

        activity.finish()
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
