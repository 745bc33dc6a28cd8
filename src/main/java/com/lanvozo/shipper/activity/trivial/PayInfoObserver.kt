/*
 * Drives the order creation request. It shows the fragment's loading indicator while the request
 * is pending. On success it hides the indicator and opens PayMoneyCompanyActivity, and on failure
 * it hides the indicator and toasts the error. The created order's line numbers are joined into
 * one string and passed, with the order and a mode number, to the payment screen.
 */
package com.lanvozo.shipper.activity.trivial

import androidx.lifecycle.Observer
import com.lanvozo.shipper.activity.money.PayMoneyCompanyActivity
import com.lanvozo.shipper.base.gs.RemoteData
import com.lanvozo.shipper.base.gs.RemoteDataCall
import com.lanvozo.shipper.entity.zero.ZeroOrderCreateEntivity
import com.lanvozo.shipper.util.ToastUtils

class PayInfoObserver(private val fragment: TrivialFragment) :
    Observer<RemoteData<ZeroOrderCreateEntivity>> {
    override fun onChanged(data: RemoteData<ZeroOrderCreateEntivity>?) {
        data?.hand(object : RemoteDataCall<ZeroOrderCreateEntivity> {
            override fun loadingCall() {
                super.loadingCall()
                fragment.showLoading()
            }

            override fun successCall(data: ZeroOrderCreateEntivity?) {
                data ?: return
                fragment.dimissLoading()
                goPay(data)
            }

            override fun failCall(throwable: Throwable) {
                super.failCall(throwable)
                fragment.dimissLoading()
                ToastUtils.showToast(fragment.requireContext(), throwable.message)
            }

            private fun goPay(zeroOrderEntivity: ZeroOrderCreateEntivity) {
                var mZeroLoadOrderNumbers = ""
                // Builds a comma-separated list with no trailing comma, for example numbers Z1 and
                // Z2 give "Z1,Z2"; an empty list gives an empty string.
                for (i in zeroOrderEntivity.orderModelList.indices) {
                    if (i == zeroOrderEntivity.orderModelList.size - 1) {
                        mZeroLoadOrderNumbers += zeroOrderEntivity.orderModelList[i].zeroLoadOrderNumber
                    } else {
                        mZeroLoadOrderNumbers += zeroOrderEntivity.orderModelList[i].zeroLoadOrderNumber + ","
                    }
                }
                // Company-card orders start the screen with mode 3 and leave isZeroOrder
                // unchanged.
                if (zeroOrderEntivity.orderType == 3) { //公司卡支付
                    PayMoneyCompanyActivity.start(
                        fragment.requireContext(),
                        mZeroLoadOrderNumbers,
                        zeroOrderEntivity,
                        3
                    )
                    return
                }
                // All other order types are flagged as zero orders and start the screen with mode
                // 1.
                zeroOrderEntivity.isZeroOrder = true
                PayMoneyCompanyActivity.start(
                    fragment.requireContext(),
                    mZeroLoadOrderNumbers,
                    zeroOrderEntivity,
                    1
                )
            }

        })
    }
}
