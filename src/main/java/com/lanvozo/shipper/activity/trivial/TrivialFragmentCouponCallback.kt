/*
 * Receives the coupon chosen in the coupon dialog, stores it in the view model, and then closes
 * the dialog.
 */
package com.lanvozo.shipper.activity.trivial

import com.lanvozo.shipper.base.CallBack
import com.lanvozo.shipper.entity.order.CouponEntity

class TrivialFragmentCouponCallback(private val listener: TrivialFragmentCouponClickListener, private val couponDialog: TrivialFragment.CouponDialog) :
    CallBack<CouponEntity?> {
    override fun call(t: CouponEntity?) {
        listener.fragment.mTrivialFragVM.mCouponEntityLD.value = t
        // A null pick means no coupon, so zeroLoadFreightNoCoupon is called on the view model
        // before the dialog closes.
        if (t == null) {
            listener.fragment.mTrivialFragVM.zeroLoadFreightNoCoupon()
        }
        couponDialog.dismiss()
    }
}
