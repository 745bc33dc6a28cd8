/*
 * Drives the loading indicator around a remote inner-driver request for an order: loading shows
 * it, and both success and failure hide it. Success opens a confirmation dialog whose dismissal
 * finishes the activity, while failure toasts the error message.
 */
package com.lanvozo.shipper.activity.order

import android.content.DialogInterface
import com.lanvozo.shipper.base.gs.RemoteDataCall
import com.lanvozo.shipper.entity.InnerDriverInfo
import com.lanvozo.shipper.entity.OrderDetail
import com.lanvozo.shipper.util.ToastUtils

internal class OrderDetailInnerDriverCallback(
        private val activity: OrderDetailActivity,
        private val orderDetail: OrderDetail) : RemoteDataCall<InnerDriverInfo> {

    override fun successCall(data: InnerDriverInfo?) {
        activity.dismissLoading()
        val dialog = OrderDetailActivity.ConfirmationDialog()
        // The driver's logo, name and car number come from the order detail given at construction,
        // not from the returned data.
        dialog.driverInfo = InnerDriverInfo(orderDetail.driverInfo.logo, orderDetail.driverInfo.driverRealName, orderDetail.driverInfo.carNumber)
        dialog.mOnDismissListener = DialogInterface.OnDismissListener {
            activity.finish()
        }
        dialog.show(activity.supportFragmentManager, "")
    }

    override fun failCall(throwable: Throwable) {
        super.failCall(throwable)
        activity.dismissLoading()
        ToastUtils.showToast(activity, throwable.message)
    }

    override fun loadingCall() {
        super.loadingCall()
        activity.showLoading()
    }
}
