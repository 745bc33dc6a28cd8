/*
 * Handles a request whose String result is ignored. A loading indicator shows while it runs;
 * success hides it and auto-refreshes the order list. Failure hides it, leaves the list unchanged
 * and shows the error message in a short toast.
 */
package com.lanvozo.shipper.page.order.details

import com.blankj.utilcode.util.ToastUtils
import com.lanvozo.shipper.base.vm.RemoteDataCall
import com.lanvozo.shipper.utils.dismissLoading
import com.lanvozo.shipper.utils.showLoading

class WholeOrderRefreshStringCall(private val fragment: WholeOrderFragment) :
    RemoteDataCall<String> {
    override fun successCall(data: String) {
        fragment.dismissLoading()
        fragment.viewBind.refreshLayout.autoRefresh()
    }

    override fun failCall(throwable: Throwable) {
        super.failCall(throwable)
        fragment.dismissLoading()
        ToastUtils.showShort(throwable.message)
    }

    override fun loadingCall() {
        super.loadingCall()
        fragment.showLoading()
    }
}
