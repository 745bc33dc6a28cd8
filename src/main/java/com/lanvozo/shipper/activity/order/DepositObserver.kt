/*
 * Shows a loaded deposit amount on the order screen: when the remote value arrives, its number is
 * written both as a price label and inside the explanatory hint text.
 */
package com.lanvozo.shipper.activity.order

import android.widget.TextView
import androidx.lifecycle.Observer
import com.lanvozo.shipper.R
import com.lanvozo.shipper.base.gs.RemoteData

internal class DepositObserver(private val activity: ConfigOrderNewActivity) : Observer<RemoteData<Double>> {
    override fun onChanged(t: RemoteData<Double>) {
        t.handWithToast { d ->
            activity.findViewById<TextView>(R.id.tv_deposit).text = "$d 元"
            activity.findViewById<TextView>(R.id.tv_deposit_hint).text =
                "司机接单时须支付${d}押金至平台，确保装货，签收后自动退回司机"
        }
    }

}
