/*
 * Base call that shows each failure's message as a short toast, so subclasses need only implement
 * success.
 */
package com.lanvozo.shipper.base.vm

import com.blankj.utilcode.util.ToastUtils

abstract class TosRemoteDataCall<D : Any?> : RemoteDataCall<D> {
    override fun loadingCall() {
        super.loadingCall()
    }

    override fun failCall(throwable: Throwable) {
        super.failCall(throwable)
        ToastUtils.showShort(throwable.message)
    }
}
