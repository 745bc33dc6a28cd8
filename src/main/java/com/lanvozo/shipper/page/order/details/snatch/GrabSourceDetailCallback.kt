/*
 * Drives the detail page from the result of loading the grab source detail. Success fills the UI
 * and ends the pull-to-refresh as successful; failure ends it as failed. How loading and errors
 * are shown depends on whether a refresh is already running and whether earlier data exists.
 */
package com.lanvozo.shipper.page.order.details.snatch

import com.blankj.utilcode.util.ToastUtils
import com.lanvozo.shipper.base.vm.RemoteDataCall
import com.lanvozo.shipper.bean.GrabSourceDetail

class GrabSourceDetailCallback(private val activity: SnatchDetailActivity) :
    RemoteDataCall<GrabSourceDetail> {
    override fun successCall(data: GrabSourceDetail) {
        activity.dismissLoading()
        activity.viewBind.srl.finishRefresh(true)
        activity.fillUI(data)
    }

    override fun failCall(throwable: Throwable) {
        super.failCall(throwable)
        activity.dismissLoading()
        // With no detail loaded yet the page has nothing to show, so the error goes to a dialog.
        // When earlier data exists it stays on screen and only a toast appears.
        if (activity.mCargoSourceDetailVM.grabSourceDetail.value?.data == null) {
            activity.showNormalErrorDialog(throwable.message ?: "")
        } else {
            ToastUtils.showShort(throwable.message)
        }
        activity.viewBind.srl.finishRefresh(false)
    }

    override fun loadingCall() {
        super.loadingCall()

        // Skips the loading overlay during a pull-to-refresh, where the refresh header already
        // shows progress.
        if (!activity.viewBind.srl.isRefreshing) activity.showLoading()
    }
}
