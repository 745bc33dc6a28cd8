/*
 * Reacts to the three stages of a remote driver-assignment call for WholeOrderFragment:
 * loadingCall shows the fragment's loading indicator, while successCall and failCall hide it, show
 * a toast and start the refresh layout's auto refresh.
 */
package com.lanvozo.shipper.page.order.details

import com.blankj.utilcode.util.ToastUtils
import com.lanvozo.shipper.base.vm.RemoteDataCall
import com.lanvozo.shipper.utils.dismissLoading
import com.lanvozo.shipper.utils.showLoading

/**
 * The list is refreshed after success or failure, so an assign attempt never leaves stale rows.
 */
class WholeOrderAssignDriverCall(private val fragment: WholeOrderFragment) : RemoteDataCall<Any> {
    override fun successCall(data: Any) {
        fragment.dismissLoading()
        ToastUtils.showShort("指派司机成功！")
        fragment.viewBind.refreshLayout.autoRefresh()
    }

    /**
     * On failure the list is still refreshed, then the error is shown.
     */
    override fun failCall(throwable: Throwable) {
        super.failCall(throwable)
        fragment.dismissLoading()
        fragment.viewBind.refreshLayout.autoRefresh()
        ToastUtils.showShort(throwable.message)
    }

    override fun loadingCall() {
        super.loadingCall()
        // The indicator is shown after the base loadingCall and is hidden again only in
        // successCall or failCall.
        fragment.showLoading()
    }
}
