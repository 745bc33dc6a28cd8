/*
 * Passes each confirmation result to RemoteData.hand with an OrderDetailInnerDriverCallback built
 * from the listener's activity and the order detail captured at click time.
 */
package com.lanvozo.shipper.activity.order

import androidx.lifecycle.Observer

import com.lanvozo.shipper.base.gs.RemoteData
import com.lanvozo.shipper.entity.InnerDriverInfo
import com.lanvozo.shipper.entity.OrderDetail

class ConfirmResultObserver(
    val outer: ConfirmClickListener,
    val orderDetail: OrderDetail
) :
    Observer<RemoteData<InnerDriverInfo>> {
    override fun onChanged(data: RemoteData<InnerDriverInfo>) {
        data.hand(OrderDetailInnerDriverCallback(outer.activity, orderDetail))
    }


}
