/*
 * Reacts to the assign-driver request by showing the shared loading indicator while it runs. On
 * success it dismisses the indicator, shows a toast, reports true to the pending Flutter result
 * and tells the module UI channel to refresh the home finding-car list. On failure it dismisses
 * the indicator and toasts the error message.
 */
package com.lanvozo.shipper.flutterdelegate

import com.blankj.utilcode.util.ToastUtils
import com.lanvozo.shipper.base.vm.RemoteDataCall
import com.lanvozo.shipper.utils.dismissLoading
import com.lanvozo.shipper.utils.showLoading

internal class AssignDriverCallback(private val fragment: MainTabFlutterFragment) :
    RemoteDataCall<Any?> {

    override fun successCall(data: Any?) {
        dismissLoading(fragment)
        ToastUtils.showShort("指派司机成功！")
        if (fragment.backResult != null) {
            fragment.backResult?.success(true)
        }
        if (fragment.moudleUIMethodChannel != null) {
            fragment.moudleUIMethodChannel?.invokeMethod(
                "refresh_home_findingCar_list",
                null
            )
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
