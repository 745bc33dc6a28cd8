/*
 * Handles a request whose Any result is ignored. A loading indicator shows while it runs; success
 * hides it and auto-refreshes the order list. Failure hides it and shows the error in a long
 * toast.
 */
package com.lanvozo.shipper.page.order.details

import com.blankj.utilcode.util.ToastUtils
import com.lanvozo.shipper.base.vm.RemoteDataCall
import com.lanvozo.shipper.utils.dismissLoading
import com.lanvozo.shipper.utils.showLoading

class WholeOrderRefreshAnyCall(private val fragment: WholeOrderFragment) : RemoteDataCall<Any> {
    override fun successCall(data: Any) {
        fragment.dismissLoading()
        fragment.viewBind.refreshLayout.autoRefresh()
    }

    override fun failCall(throwable: Throwable) {
        super.failCall(throwable)
        fragment.dismissLoading()
        ToastUtils.showLong(throwable.message)
    }

    override fun loadingCall() {
        super.loadingCall()
        fragment.showLoading()
    }
}
