/*
 * Sends a confirmation for the loaded order's driver offer and observes the result with
 * ConfirmResultObserver.
 */
package com.lanvozo.shipper.activity.order

import android.view.View

class ConfirmClickListener(val activity: OrderDetailActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        val data = activity.mOrderDetailVM.orderDetailLD.value?.data
        // A click before the order detail loads is ignored, and a null driverCode throws.
        if (data != null) {
            activity.mOrderDetailVM.confirmation(
                data.driverInfo.driverCode!!,
                data.driverInfo.offerAmount,
                activity.mOrderDetailVM.cargoSourceNumber,
                data.driverInfo.offerId.toString()
            ).observe(activity, ConfirmResultObserver(this, data))
        }
    }
}
