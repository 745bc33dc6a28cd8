/*
 * Handles a request whose only visible effect on success is reloading the page. Loading shows
 * while the request runs. Success hides it and calls autoRefresh, ignoring the result value;
 * failure hides it and toasts the message.
 */
package com.lanvozo.shipper.page.order.details.snatch

import com.blankj.utilcode.util.ToastUtils
import com.lanvozo.shipper.base.vm.RemoteDataCall

class SnatchRefreshCallback(private val activity: SnatchDetailActivity) :
    RemoteDataCall<Any?> {

    override fun successCall(result: Any?) {
        activity.dismissLoading()
        activity.autoRefresh()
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
