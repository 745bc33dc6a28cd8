/*
 * Tracks the cancel-receipt request on the order detail screen. While the request runs it shows
 * the activity's loading indicator. When it ends it hides the indicator and shows the result as a
 * toast, and after a success it reloads the order detail so the page reflects the reverted
 * receipt.
 */
package com.lanvozo.shipper.page.order.details

import com.blankj.utilcode.util.ToastUtils
import com.lanvozo.shipper.base.vm.RemoteDataCall

class CancelReceiptCall(private val activity: OrderDetailActivity) : RemoteDataCall<Any?> {
    override fun loadingCall() {
        super.loadingCall()
        activity.showLoading()
    }

    override fun successCall(data: Any?) {
        activity.dismissLoading()
        ToastUtils.showLong("撤销签收成功")
        activity.mOrderDetailVM.getOrderDetail()
    }

    override fun failCall(throwable: Throwable) {
        super.failCall(throwable)
        activity.dismissLoading()
        ToastUtils.showLong(throwable.message.toString())
    }
}
