/*
 * Only the success path is handled here; a failure is left to the base TosRemoteDataCall, which
 * this class does not override for it.
 */
package com.lanvozo.shipper.page.trivial

import android.app.Activity
import com.lanvozo.shipper.base.vm.TosRemoteDataCall

/**
 * 保存地址: on success the address list reloads (RESULT_OK) and this screen closes; a failure is
 * shown as a toast.
 */
class ConfirmCallback(private val activity: EditAddressActivity) : TosRemoteDataCall<Any?>() {
    /**
     * The result is set before finish so that the calling screen receives RESULT_OK when this one
     * closes.
     */
    override fun successCall(data: Any?) {
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    }
}
