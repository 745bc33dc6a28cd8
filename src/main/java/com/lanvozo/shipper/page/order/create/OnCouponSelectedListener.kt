/*
 * Callback for passing on the CouponDetail list chosen in a coupon selection.
 */
package com.lanvozo.shipper.page.order.create

import com.lanvozo.shipper.bean.CouponDetail

interface OnCouponSelectedListener {
    fun onSelectedListener(selectedList: List<CouponDetail>)
}
