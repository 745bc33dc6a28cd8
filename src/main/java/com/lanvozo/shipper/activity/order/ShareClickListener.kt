/*
 * On click, requests share data for the current cargo source number and hands the result to
 * ShareResultObserver.
 */
package com.lanvozo.shipper.activity.order

import android.view.View

class ShareClickListener(val activity: OrderDetailActivity) : View.OnClickListener {


    override fun onClick(v: View?) {
        activity.mshareVM.reqeusetShareEntity(activity.mOrderDetailVM.cargoSourceNumber)
            .observe(activity, ShareResultObserver(this))
    }
}
