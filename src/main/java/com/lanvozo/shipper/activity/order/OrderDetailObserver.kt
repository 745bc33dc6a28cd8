/*
 * Passes each order detail load result to RemoteData.hand through OrderDetailObserverCallback,
 * which gets this observer and so its activity.
 */
package com.lanvozo.shipper.activity.order

import androidx.lifecycle.Observer

import com.lanvozo.shipper.base.gs.RemoteData
import com.lanvozo.shipper.entity.OrderDetail

class OrderDetailObserver(val activity: OrderDetailActivity) : Observer<RemoteData<OrderDetail>> {

    override fun onChanged(data: RemoteData<OrderDetail>) {
        data.hand(OrderDetailObserverCallback(this))
    }
}
