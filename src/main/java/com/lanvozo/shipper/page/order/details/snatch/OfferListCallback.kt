/*
 * Handles the offer list request for the snatch detail screen by showing and hiding the activity's
 * loading state. On success it marks the listed offers read, then shows them in OfferListDialog.
 */
package com.lanvozo.shipper.page.order.details.snatch

import com.blankj.utilcode.util.ToastUtils
import com.lanvozo.shipper.base.vm.RemoteDataCall
import com.lanvozo.shipper.bean.GrabOfferListInfo
import com.lanvozo.shipper.dialog.OfferListDialog

class OfferListCallback(private val activity: SnatchDetailActivity) :
    RemoteDataCall<GrabOfferListInfo> {
    override fun loadingCall() {
        super.loadingCall()
        activity.showLoading()
    }

    override fun failCall(throwable: Throwable) {
        super.failCall(throwable)
        activity.dismissLoading()
        ToastUtils.showLong(throwable.message.toString())
    }

    override fun successCall(data: GrabOfferListInfo) {
        activity.dismissLoading()
        //已读
        activity.mCargoSourceDetailVM.markRead(data.driverOfferList.map { it.offerId })
        OfferListDialog(activity, data, activity.mCargoSourceDetailVM).show(
            activity.supportFragmentManager,
            "OfferListDialog"
        )
    }

}
