/*
 * Handles a driver reassignment request. A loading indicator shows while it runs, and on success
 * and on failure it is hidden and the order list auto-refreshes.
 */
package com.lanvozo.shipper.page.order.details

import com.blankj.utilcode.util.ToastUtils
import com.lanvozo.shipper.base.vm.RemoteDataCall
import com.lanvozo.shipper.utils.dismissLoading
import com.lanvozo.shipper.utils.showLoading

class ReassignDriverCall(private val fragment: WholeOrderFragment) : RemoteDataCall<Any> {
    override fun successCall(data: Any) {
        fragment.dismissLoading()
        ToastUtils.showShort("重新指派司机成功！")
        fragment.viewBind.refreshLayout.autoRefresh()
    }

    override fun failCall(throwable: Throwable) {
        super.failCall(throwable)
        fragment.dismissLoading()
        // Unlike the other request handlers here, a failure also refreshes the list before its
        // message is toasted.
        fragment.viewBind.refreshLayout.autoRefresh()
        ToastUtils.showShort(throwable.message)
    }

    override fun loadingCall() {
        super.loadingCall()
        fragment.showLoading()
    }
}
