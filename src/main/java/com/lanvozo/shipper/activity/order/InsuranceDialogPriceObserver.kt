/*
 * Writes an insurance premium quote into the insurance dialog's price label as the remote call
 * moves through loading, failure and success. Each callback looks the label up again through the
 * dialog's view, so the dialog's view must exist when data arrives.
 */
package com.lanvozo.shipper.activity.order

import android.widget.TextView
import androidx.lifecycle.Observer
import com.lanvozo.shipper.R
import com.lanvozo.shipper.base.gs.RemoteData
import com.lanvozo.shipper.base.gs.RemoteDataCall
import com.lanvozo.shipper.entity.CalculateBean
import com.lanvozo.shipper.util.ToastUtils

internal class InsuranceDialogPriceObserver(private val dialog: ConfigOrderNewActivity.InsuranceDialog) : Observer<RemoteData<CalculateBean>> {
    override fun onChanged(data: RemoteData<CalculateBean>) {
        data.hand(object : RemoteDataCall<CalculateBean> {
            override fun loadingCall() {
                super.loadingCall()
                // The old price is cleared while a new quote loads, so a stale figure is not
                // shown.
                dialog.requireView().findViewById<TextView>(R.id.tv_insurance_price).text = ""
            }

            override fun failCall(throwable: Throwable) {
                super.failCall(throwable)
                ToastUtils.showToast(dialog.requireContext(), throwable.message)
            }

            override fun successCall(data: CalculateBean?) {
                if (null != data) {
                    dialog.requireView()
                        .findViewById<TextView>(R.id.tv_insurance_price).text = "${data.premiumAmountTotal} 元"
                } else {
                    dialog.requireView()
                        .findViewById<TextView>(R.id.tv_insurance_price).text = ""
                }
            }
        })
    }
}
