/*
 * Forwards the coupons the user selected to the view model's chooseCouponList, replacing its
 * previous value.
 */
package com.lanvozo.shipper.page.order.create

import com.lanvozo.shipper.bean.CouponDetail

class CouponSelectedCallBack(private val activity: PlatformFindCarActivity):OnCouponSelectedListener {
    override fun onSelectedListener(selectedList: List<CouponDetail>) {
        activity.mCreateWholeVM.chooseCouponList.value = selectedList
    }
}
