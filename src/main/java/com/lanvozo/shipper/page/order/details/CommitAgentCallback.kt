/*
 * Handles the agent-commit request: on success it hides the loading indicator and reloads the
 * order detail so the screen shows the change; on failure it hides the indicator and shows the
 * error message as a toast.
 */
package com.lanvozo.shipper.page.order.details

import com.blankj.utilcode.util.ToastUtils
import com.lanvozo.shipper.base.vm.RemoteDataCall

class CommitAgentCallback(private val activity: SourceDetailActivity) : RemoteDataCall<Any> {
    override fun successCall(data: Any) {
        activity.dismissLoading()
        activity.mCargoSourceDetailVM.getOrderDetail()
    }

    override fun failCall(throwable: Throwable) {
        activity.dismissLoading()
        ToastUtils.showShort(throwable.message)
    }
}
