/*
 * Handles the coupon list load for the coupon dialog. It picks a coupon to preselect, fills the
 * adapter, publishes that coupon to the temporary coupon LiveData, and enables the confirm button
 * when a coupon is selected.
 */
package com.lanvozo.shipper.page.trivial

import com.blankj.utilcode.util.ToastUtils
import com.lanvozo.shipper.base.vm.RemoteDataCall
import com.lanvozo.shipper.bean.zero.CouponEntity

/**
 * 优惠券列表加载回调
 */
class CouponDialogListCall(
    private val dialog: TrivialFragment.CouponDialog,
) : RemoteDataCall<List<CouponEntity>> {
    override fun successCall(data: List<CouponEntity>) {
        if (dialog.mCouponEntity != null) {
            dialog.selectIndex = data.indexOfFirst {
                it.couponCode == dialog.mCouponEntity!!.couponCode
            }
            // The held coupon is cleared after matching, so it guides the selection only once. If
            // nothing matches, selectIndex stays at -1.
            dialog.mCouponEntity = null
        }
        // 未匹配到已选优惠券时，按默认券码选中
        if (dialog.selectIndex == -1 && dialog.defCouponCode != null) {
            val defIndex = data.indexOfFirst { couponE ->
                couponE.couponCode == dialog.defCouponCode
            }
            dialog.selectIndex = defIndex
        }
        // The adapter is created lazily on the first load.
        if (dialog.adapter == null) dialog.initAdapter()
        dialog.adapter!!.addData(data)
        if (dialog.selectIndex >= 0) {
            dialog._mTrivialFragVM.mTempCouponEntityLD!!.value =
                dialog.adapter!!.getItem(dialog.selectIndex)
        }
        if (dialog.selectIndex != -1)
            dialog.btn_sure.isEnabled = true
    }

    override fun failCall(throwable: Throwable) {
        ToastUtils.showShort(throwable.message)
    }
}
