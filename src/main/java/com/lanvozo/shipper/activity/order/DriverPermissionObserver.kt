/*
 * Receives OrderTakeBean results from live data. The lambda passed to hand runs a new
 * DriverPermissionHider on the bean, which may hide the replace-driver row.
 */
package com.lanvozo.shipper.activity.order

import androidx.lifecycle.Observer
import com.lanvozo.shipper.base.gs.RemoteData
import com.lanvozo.shipper.entity.OrderTakeBean

class DriverPermissionObserver(val activity: ConfigOrderNewActivity) : Observer<RemoteData<OrderTakeBean>> {
    override fun onChanged(data: RemoteData<OrderTakeBean>?) {
        data!!.hand { DriverPermissionHider(this).invoke(it!!) }
    }

}
