/*
 * Shows a failed request's message as a toast on the observer's activity. Success results are
 * ignored.
 */
package com.lanvozo.shipper.activity.order

import com.lanvozo.shipper.base.gs.RemoteDataCall
import com.lanvozo.shipper.util.ToastUtils

class ErrorToastCall(private val observer: ErrorToastObserver) : RemoteDataCall<Any> {
    override fun failCall(throwable: Throwable) {
        // The default failCall runs first, then the toast.
        super.failCall(throwable)
        //要捕获的错误提示
        ToastUtils.showToast(observer.activity, throwable.message)
    }

    override fun successCall(data: Any?) {
    }
}
