/*
 * Drives the order submission dialog: loading shows it, and success dismisses it, saves bulk
 * history, toasts and opens the result page with the returned string.
 */
package com.lanvozo.shipper.page.order.create

import com.blankj.utilcode.util.ToastUtils
import com.lanvozo.shipper.base.vm.RemoteDataCall

/**
 * 下单请求响应
 */
class OrderCreateCallback(
    private val activity: BulkShipmentActivity,
) : RemoteDataCall<String>{
    override fun loadingCall() {
        activity.mLoadingDialoger.show()
    }

    override fun successCall(data: String) {
        activity.mLoadingDialoger.dismiss()
        // History is saved only after a successful order.
        activity.mCreateWholeVM.saveBulkHistoryData()
        ToastUtils.showShort("下单成功")
        BulkShipmentResultActivity.start(activity, data)
    }

    override fun failCall(throwable: Throwable) {
        ToastUtils.showShort(throwable.message)
        activity.mLoadingDialoger.dismiss()
    }
}
