/*
 * Fills the coupon dialog's list when a coupon request succeeds and works out which row starts
 * selected. A previously chosen coupon in mCouponEntity is looked up first, and the dialog's
 * default coupon code is used only when that leaves no selection. The adapter is created on first
 * use and the rows are appended. The selected coupon is then pushed to the view model's temporary
 * coupon LiveData and the confirm button is enabled, while a failure is shown as a toast.
 */
package com.lanvozo.shipper.activity.trivial

import androidx.lifecycle.Observer
import com.lanvozo.shipper.R
import com.lanvozo.shipper.base.gs.RemoteData
import com.lanvozo.shipper.base.gs.RemoteDataCall
import com.lanvozo.shipper.customview.SmartButton
import com.lanvozo.shipper.entity.order.CouponEntity
import com.lanvozo.shipper.util.ToastUtils

class CouponListObserver(private val dialog: TrivialFragment.CouponDialog) :
    Observer<RemoteData<List<CouponEntity>>> {
    override fun onChanged(data: RemoteData<List<CouponEntity>>?) {
        data?.hand(object : RemoteDataCall<List<CouponEntity>> {
            override fun successCall(data: List<CouponEntity>?) {
                data ?: return

                if (dialog.mCouponEntity != null) {
                    // The return only skips to the next element, so the index == -1 check is what
                    // keeps the earliest match: codes [A, B, A] with chosen A give 0.
                    var index = -1
                    data.forEachIndexed { i, couponEntity ->
                        // keep the first matching coupon
                        if (index == -1 && couponEntity.couponCode == dialog.mCouponEntity!!.couponCode) {
                            index = i
                            return@forEachIndexed
                        }
                    }
                    dialog.selectIndex = index
                    // Cleared so the previous choice is matched only once; an unmatched choice
                    // leaves selectIndex at -1.
                    dialog.mCouponEntity = null
                }
                if (dialog.selectIndex == -1 && dialog.defCouponCode != null) {
                    // Returning from run stops at the first code equal to defCouponCode, or yields
                    // -1 if none matches.
                    dialog.selectIndex = run {
                        data.forEachIndexed { i, couponEntity ->
                            if (couponEntity.couponCode == dialog.defCouponCode) {
                                return@run i
                            }
                        }
                        return@run -1
                    }
                }
                if (dialog.adapter == null) {
                    dialog.initAdapter()
                }
                dialog.adapter!!.addData(data)
                if (dialog.selectIndex >= 0) {
                    dialog._mTrivialFragVM.mTempCouponEntityLD?.value =
                        dialog.adapter!!.getItem(dialog.selectIndex)
                }

                if (dialog.selectIndex != -1) {
                    dialog.requireView().findViewById<SmartButton>(R.id.btn_sure).isEnabled = true
                }
            }

            override fun failCall(throwable: Throwable) {
                ToastUtils.showToast(dialog.requireContext(), throwable.message)
            }

        })
    }
}
