/*
 * Submits the order for a loaded shipper that passes AuthDialog.checkAuth. For pay channel 1, the
 * extra cash-on-delivery amount is computed from the arrive-pay field and the freight estimate.
 * createZeroLoad is then called with that amount passed through toScale at scale 2. The result is
 * watched by TrivialFragmentOrderObserver.
 */
package com.lanvozo.shipper.activity.trivial

import android.view.View
import android.widget.EditText
import com.lanvozo.shipper.R
import com.lanvozo.shipper.activity.login.AuthDialog
import com.lanvozo.shipper.util.ToastUtils
import com.lanvozo.shipper.util.toScale
import java.math.BigDecimal

class TrivialFragmentSubmitClickListener(val fragment: TrivialFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        // With no shipper loaded, the tap does nothing.
        fragment.mTrivialFragVM.shipperBean.value?.let {
            // 支持在线支付、货到付款
            if (!AuthDialog.checkAuth(
                    fragment.requireActivity(),
                    fragment.mTrivialFragVM.shipperBean.value!!
                )
            )
                return
            // The fee stays 0.0 for other channels, and when the arrive-pay field is blank or not
            // a number.
            var tmpFee = 0.0
            val payChannelType = fragment.mTrivialFragVM.payChannelIndex
            if (payChannelType == 1) {
                // Channel 1 needs a freight estimate. Without one, the estimate's error message is
                // toasted, or a fallback text, and the submit stops.
                val tmpZeroLoadFreightData =
                    fragment.mTrivialFragVM.mZeroLoadFreightBeanLD.value?.data ?: run {
                        ToastUtils.showToast(
                            fragment.requireContext(),
                            fragment.mTrivialFragVM.mZeroLoadFreightBeanLD.value?.throwable?.message
                                ?: "无法取得预估价格"
                        )
                        return
                    }
                val arrivePay = fragment.view!!.findViewById<EditText>(R.id.edit_arrive_pay)
                val tmpF = arrivePay.text.toString().toDoubleOrNull()
                if (tmpF != null) {
                    // The extra is the typed amount minus freightTotal, so 150 against a total of
                    // 120 gives 30. An amount below the total is rejected.
                    val tmpR = tmpF - tmpZeroLoadFreightData.freightTotal
                    if (tmpR < 0) {
                        // 到付金额不能小于运费总计
                        ToastUtils.showToast(
                            fragment.requireContext(), "请输入合理的到付金额"
                        )
                        return
                    } else {
                        tmpFee = tmpR
                    }
                }
            }
            // The result is observed on the view lifecycle owner, so updates stop once the
            // fragment's view is destroyed.
            fragment.mTrivialFragVM.createZeroLoad(toScale(BigDecimal.valueOf(tmpFee), 2))
                .observe(fragment.viewLifecycleOwner, TrivialFragmentOrderObserver(this))
        }
    }
}
