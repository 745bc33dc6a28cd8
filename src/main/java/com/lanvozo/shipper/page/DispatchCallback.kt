/*
 * Callback for the assign-driver request. It shows loading while the request is pending and toasts
 * the error on failure. On success it reports true through backResult and asks Flutter to refresh
 * the finding-car list.
 */
package com.lanvozo.shipper.page

import com.blankj.utilcode.util.ToastUtils
import com.lanvozo.shipper.base.vm.RemoteDataCall

class DispatchCallback(private val activity: MainActivity) : RemoteDataCall<Any?> {

    override fun loadingCall() {
        super.loadingCall()
        activity.showLoading()
    }

    override fun failCall(throwable: Throwable) {
        super.failCall(throwable)
        activity.dismissLoading()
        ToastUtils.showShort(throwable.message)
    }

    override fun successCall(data: Any?) {
        activity.dismissLoading()
        ToastUtils.showShort("指派司机成功！")
        // backResult may be null, in which case no result is sent.
        activity.backResult?.success(true)
        activity.moduleUIMethodChannel?.invokeMethod("refresh_home_findingCar_list",null)
    }

}
