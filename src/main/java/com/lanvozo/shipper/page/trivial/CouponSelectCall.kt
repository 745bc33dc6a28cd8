/*
 * Stores the chosen coupon in the view model's coupon LiveData, asks for freight without a coupon
 * when the choice is null, then dismisses the dialog.
 */
package com.lanvozo.shipper.page.trivial

import com.lanvozo.shipper.base.CallBack
import com.lanvozo.shipper.bean.zero.CouponEntity

class CouponSelectCall(
    private val fragment: TrivialFragment,
    private val couponDialog: TrivialFragment.CouponDialog
) : CallBack<CouponEntity?> {
    override fun call(t: CouponEntity?) {
        fragment.mTrivialFragVM.mCouponEntityLD.value = t
        if (t == null) {
            fragment.mTrivialFragVM.zeroLoadFreightNoCoupon()
        }
        couponDialog.dismiss()
    }

}
