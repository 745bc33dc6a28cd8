/*
 * Handles the save request result. Success returns RESULT_OK and closes ChangeFreightActivity, and
 * failure keeps the screen open and shows the error as a short toast.
 */
package com.lanvozo.shipper.page.order.details

import android.app.Activity

import com.blankj.utilcode.util.ToastUtils
import com.lanvozo.shipper.base.vm.RemoteDataCall

class SaveResultCallback(private val activity: ChangeFreightActivity) : RemoteDataCall<Any?>{
    override fun loadingCall() {
        super.loadingCall()
    }

    override fun successCall(freightModel: Any?) {
        // setResult must come before finish for the caller to receive RESULT_OK. The response
        // payload is not used.
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    }

    override fun failCall(throwable: Throwable) {
        super.failCall(throwable)
        ToastUtils.showShort(throwable.message)
    }
}
