/*
 * Handles a freight edit request. It shows loading while the request is pending, and on failure
 * hides loading and toasts the error message. On success it hides loading and opens the change-bid
 * page.
 */
package com.lanvozo.shipper.page.order.details.snatch

import android.app.Activity.RESULT_OK
import com.blankj.utilcode.util.ToastUtils
import com.lanvozo.shipper.base.vm.RemoteDataCall
import com.lanvozo.shipper.bean.ModifyPriceDetail

class EditFreightCallback(private val activity: SnatchDetailActivity) : RemoteDataCall<ModifyPriceDetail> {
    override fun successCall(data: ModifyPriceDetail) {
        activity.dismissLoading()
        activity.mCargoSourceDetailVM.actionChangeBidPage(activity) { code, data ->
            if (code == RESULT_OK) {
                // Only a RESULT_OK result from the bid page refreshes the detail. Any other code
                // leaves the screen unchanged.
                activity.autoRefresh()
            }
        }
    }

    override fun loadingCall() {
        super.loadingCall()
        activity.showLoading()
    }

    override fun failCall(throwable: Throwable) {
        super.failCall(throwable)
        activity.dismissLoading()
        ToastUtils.showShort(throwable.message)
    }
}
