/*
 * Renders a loaded OrderDetailBean onto OrderDetailActivity and reports load failures to the
 * activity's controlProxy. On success it marks the page loaded and sets up the map and bottom
 * sheet according to the order state. It then fills each section through the activity's setters.
 * The bottom buttons are drawn from the PermissionCheckUtils callback, not in line with the other
 * setters.
 */
package com.lanvozo.shipper.page.order.details

import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.lanvozo.shipper.base.vm.RemoteDataCall
import com.lanvozo.shipper.bean.ButtonPermission
import com.lanvozo.shipper.bean.OrderDetailBean
import com.lanvozo.shipper.utils.PermissionCheckUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior

class OrderDetailDataCall(
    val activity: OrderDetailActivity
) : RemoteDataCall<OrderDetailBean> {
    override fun successCall(data: OrderDetailBean) {
        activity.viewBind.mapView.visibility = View.VISIBLE
        activity.controlProxy.success()
        // For state 6 the map turns INVISIBLE, which keeps its space, and the sheet holding
        // scrollView can no longer be dragged; other states keep the map visible.
        if (data.state == 6) {
            activity.viewBind.mapView.visibility = View.INVISIBLE

            // The casts throw if scrollView's layout params are not CoordinatorLayout params or
            // carry no BottomSheetBehavior.
            val param = activity.viewBind.scrollView.layoutParams as CoordinatorLayout.LayoutParams
            val behavior =
                param?.behavior as BottomSheetBehavior<*>
            behavior.isDraggable = false
        } else {
            activity.viewBind.mapView.visibility = View.VISIBLE
        }
        activity.setHeaderLogUI(data)
        activity.setOrderInfo(data)
        activity.setDriverInfo(data)
        activity.setAddress(data)
        activity.setCarThingsInfo(data)
        activity.setDepositInfo(data)
        activity.setDepositMessageInfo(data)
        activity.setInsureInfo(data)
        activity.setmyOff(data)
        PermissionCheckUtils.getInstance().getButtonPermission(activity, object : PermissionCheckUtils.ButtonPermissionListener {
            override fun buttonPermission(buttonPermission: ButtonPermission?, isNewData: Boolean) {
                // data is captured from this success call, so every permission answer draws
                // buttons for this same order snapshot.
                activity.setBottomUI(data, buttonPermission)
            }
        }, false, true)
        activity.setXieyi(data)
    }

    override fun failCall(throwable: Throwable) {
        super.failCall(throwable)
        activity.controlProxy.fail(throwable)
    }
}
