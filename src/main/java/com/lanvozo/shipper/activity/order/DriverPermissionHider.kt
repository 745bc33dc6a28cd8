/*
 * Hides the replace-driver row on the observer's activity when an OrderTakeBean forbids driver
 * replacement.
 */
package com.lanvozo.shipper.activity.order

import android.view.View
import android.widget.LinearLayout
import com.lanvozo.shipper.R
import com.lanvozo.shipper.entity.OrderTakeBean

class DriverPermissionHider(private val observer: DriverPermissionObserver) : Function1<OrderTakeBean, Unit> {
    override fun invoke(bean: OrderTakeBean) {
        // Only the value 2 hides the row. Other values leave its visibility unchanged.
        if (bean.isSetTakeDriverPermission == 2) {
            observer.activity.findViewById<LinearLayout>(R.id.layout_replace_driver).visibility = View.GONE
        }
    }
}
