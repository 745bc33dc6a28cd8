/*
 * Receives ServiceMoneyBean results from live data and hands each one to a new ServiceMoneyCall,
 * which updates the price views.
 */
package com.lanvozo.shipper.activity.order

import androidx.lifecycle.Observer
import com.lanvozo.shipper.base.gs.RemoteData
import com.lanvozo.shipper.entity.ServiceMoneyBean

class ServiceMoneyObserver(val activity: ConfigOrderNewActivity) : Observer<RemoteData<ServiceMoneyBean>> {
    override fun onChanged(data: RemoteData<ServiceMoneyBean>?) {
        data!!.hand(ServiceMoneyCall(this))
    }

}
