/*
 * Observes a freight result for the coupon dialog and writes the coupon deduction amount into its
 * tv_coupon_money text view.
 */
package com.lanvozo.shipper.activity.trivial

import android.widget.TextView
import androidx.lifecycle.Observer
import com.lanvozo.shipper.R
import com.lanvozo.shipper.base.gs.RemoteData
import com.lanvozo.shipper.entity.zero.ZeroLoadFreightBean

class CouponAmountObserver(private val dialog: TrivialFragment.CouponDialog) :
    Observer<RemoteData<ZeroLoadFreightBean>> {
    override fun onChanged(data: RemoteData<ZeroLoadFreightBean>?) {
        data?.handWithToast {
            // A missing payload, coupon info or deduction amount all display as 0.
            dialog.requireView().findViewById<TextView>(R.id.tv_coupon_money).text =
                (it?.couponInfo?.deductionAmount ?: 0).toString()
        }
    }
}
