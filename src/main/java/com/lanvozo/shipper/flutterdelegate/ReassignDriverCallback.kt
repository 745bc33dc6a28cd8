/*
 * Reacts to the reassign-driver request by showing loading while it runs. On success it toasts,
 * dismisses loading and reports true to the pending Flutter result; on failure it dismisses
 * loading and toasts the error message. Unlike the assign callback, it triggers no list refresh.
 */
package com.lanvozo.shipper.flutterdelegate

import com.blankj.utilcode.util.ToastUtils
import com.lanvozo.shipper.base.vm.RemoteDataCall
import com.lanvozo.shipper.utils.dismissLoading
import com.lanvozo.shipper.utils.showLoading

internal class ReassignDriverCallback(private val fragment: MainTabFlutterFragment) :
    RemoteDataCall<Any?> {
    override fun successCall(data: Any?) {
        ToastUtils.showShort("重新指派司机成功！")
        dismissLoading(fragment)
        if (fragment.backResult != null) {
            fragment.backResult?.success(true)
        }
    }

    override fun loadingCall() {
        super.loadingCall()
        showLoading(fragment)
    }

    override fun failCall(t: Throwable) {
        super.failCall(t)
        dismissLoading(fragment)
        ToastUtils.showShort(t.message)
    }
}
