/*
 * Applies customer-service info to the fragment's views: the open image shows only when the QR
 * code string is non-empty, the service name is set, and then the fragment refreshes its service
 * state.
 */
package com.lanvozo.shipper.page.mine

import android.view.View

import com.lanvozo.shipper.bean.CustomerServiceInfo

internal class CustomerServiceInfoObserver(private val fragment: MineFragment): (CustomerServiceInfo?) -> Unit {
    override fun invoke(it: CustomerServiceInfo?) {
        // A null value leaves every view and the fragment state as they were.
        if (it == null) {
            return
        }
        if (it.customerServiceQrCode.isNullOrEmpty()) {
            fragment.viewBind.imageOpenWx.visibility = View.GONE
        } else {
            fragment.viewBind.imageOpenWx.visibility = View.VISIBLE
        }
        fragment.viewBind.tvCustomServiceName.text = it.customerServiceName
        fragment.setCustomerServiceState()
    }
}
