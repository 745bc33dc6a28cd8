/*
 * Handles the driver-reassignment request: it shows the loader while the request runs, and on
 * success toasts a confirmation and answers the activity's pending Flutter result with true.
 */
package com.lanvozo.shipper.page

import com.blankj.utilcode.util.ToastUtils
import com.lanvozo.shipper.base.vm.RemoteDataCall

class ReassignDriverCallback(private val activity: MainActivity) : RemoteDataCall<Any?> {
    override fun successCall(data: Any?) {
        ToastUtils.showShort("重新指派司机成功！")
        activity.dismissLoading()
        // backResult may be null, and then nothing is sent back.
        activity.backResult?.success(true)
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
