/*
 * Opens the coupon picker once both addresses are set, the pay channel is not 1, and a freight
 * estimate is present. The dialog's arguments are built from row 0's area code, row 1's line type
 * and the chosen take-cargo method. The current coupon and the estimate's default coupon code are
 * passed in. The choice is routed back through TrivialFragmentCouponCallback.
 */
package com.lanvozo.shipper.activity.trivial

import android.os.Bundle
import android.view.View
import com.lanvozo.shipper.util.ToastUtils

class TrivialFragmentCouponClickListener(val fragment: TrivialFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (!fragment.checkFullAdress()) {
            ToastUtils.showToast(fragment.requireContext(), "请先选择装卸地址")
            return
        }

        // Pay channel 1 offers no coupons, so the tap is ignored without a message.
        if (fragment.mTrivialFragVM.payChannelIndex == 1) return
        // 显示优惠券列表，选中一张优惠券
        fragment.mTrivialFragVM.mZeroLoadFreightBeanLD.value?.data?.let {
            val dialog = TrivialFragment.CouponDialog()
            val bundle = Bundle()
            var pickUp = fragment.mTrivialFragVM.mAddressInfoLD.value!![0].distributionAreaCode
            //配送线路
            val lineType = fragment.mTrivialFragVM.mAddressInfoLD.value!![1].lineType
            //配送方式
            val method = fragment.mTrivialFragVM.takeCargoMethodLD.value
            if (method != null) {
                // Method 4 on line type 2 replaces the pick-up code with the take-cargo code.
                // Method 2 keeps the area code and sends that code as specialLineCode instead. In
                // both cases the !! throws if the code is unset.
                if (method == 4 && lineType == 2) {
                    pickUp = fragment.mTrivialFragVM.takeCargoMethodCODELD.value!!
                }
                if (method == 2)
                    bundle.putString("specialLineCode", fragment.mTrivialFragVM.takeCargoMethodCODELD.value!!)
            }
            bundle.putString("pickUpCode", pickUp)
            // The amount is gxFee plus gxFeeDeduction, so 80 and 20 give 100.
            bundle.putString("amount", (it.gxFee + it.gxFeeDeduction).toString())
            dialog.arguments = bundle
            dialog.mCouponEntity = fragment.mTrivialFragVM.mCouponEntityLD.value
            dialog.defCouponCode = fragment.mTrivialFragVM.mZeroLoadFreightBeanLD.value?.data?.couponInfo?.couponCode
            dialog.callback = TrivialFragmentCouponCallback(this@TrivialFragmentCouponClickListener, dialog)
            dialog.show(fragment.childFragmentManager, "")
        }
    }
}
