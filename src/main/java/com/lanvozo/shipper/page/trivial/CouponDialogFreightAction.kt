/*
 * Writes the coupon deduction amount from a freight result into the coupon dialog's money text, or
 * "0" when the result or its coupon info is null.
 */
package com.lanvozo.shipper.page.trivial

import com.lanvozo.shipper.bean.zero.ZeroLoadFreightBean

/**
 * 设置优惠券金额
 */
class CouponDialogFreightAction(
    private val dialog: TrivialFragment.CouponDialog,
) : (ZeroLoadFreightBean?) -> Unit {
    override fun invoke(it: ZeroLoadFreightBean?) {
        val textCoupon = it?.couponInfo?.let { couponInfo ->
            couponInfo.deductionAmount.toString()
        } ?: "0"
        dialog.tv_coupon_money.text = textCoupon
    }
}
