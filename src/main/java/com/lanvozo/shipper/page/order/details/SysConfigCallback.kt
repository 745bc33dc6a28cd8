/*
 * Handles the system config request. Success stores the result in mSysConfigInfo on the activity,
 * and failure shows the error message as a short toast.
 */
package com.lanvozo.shipper.page.order.details

import com.blankj.utilcode.util.ToastUtils
import com.lanvozo.shipper.base.vm.RemoteDataCall
import com.lanvozo.shipper.bean.SysConfigInfo

class SysConfigCallback(private val activity: ChangeFreightActivity) : RemoteDataCall<SysConfigInfo>{
    override fun loadingCall() {
        super.loadingCall()
    }

    override fun successCall(sysConfigInfo: SysConfigInfo) {
        // Success only stores the config and updates nothing on screen.
        activity.mSysConfigInfo=sysConfigInfo

    }

    override fun failCall(throwable: Throwable) {
        super.failCall(throwable)
        ToastUtils.showShort(throwable.message)
    }
}
