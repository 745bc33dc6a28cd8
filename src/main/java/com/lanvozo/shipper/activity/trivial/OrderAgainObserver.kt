/*
 * Reacts to an order type value by choosing the pay channel tab and then, on a later pass of the
 * fragment's handler, setting the ticket switch.
 */
package com.lanvozo.shipper.activity.trivial

import android.view.View
import android.widget.LinearLayout
import android.widget.Switch
import androidx.lifecycle.Observer
import com.lanvozo.shipper.R
import com.lanvozo.shipper.customview.FreeTabLayout

class OrderAgainObserver(private val fragment: TrivialFragment) : Observer<Int?> {
    override fun onChanged(integer: Int?) {
        // The value 3 selects tab 1; null or any other value selects tab 0.
        if (integer == null || integer != 3) {
            fragment.requireView().findViewById<FreeTabLayout>(R.id.pay_channel).selectTab(
                fragment.requireView().findViewById<FreeTabLayout>(R.id.pay_channel).getTabAt(0)
            )

        } else {
            //选择公司卡的支付通道
            fragment.requireView().findViewById<FreeTabLayout>(R.id.pay_channel).selectTab(
                fragment.requireView().findViewById<FreeTabLayout>(R.id.pay_channel).getTabAt(1)
            )
        }
        // Posted rather than run inline, so it runs after the current message. The switch is
        // touched only if linear_ticket is visible by then: it is checked for 1, unchecked for 2
        // and left alone for any other value.
        fragment.handler.post(object : Runnable {
            override fun run() {
                if (fragment.requireView().findViewById<LinearLayout>(R.id.linear_ticket).visibility != View.VISIBLE) return
                if (integer != null && integer == 2) {
                    fragment.requireView().findViewById<Switch>(R.id.switch_ticket).isChecked =
                        false
                } else if (integer != null && integer == 1) {
                    fragment.requireView().findViewById<Switch>(R.id.switch_ticket).isChecked =
                        true
                }
            }
        })
    }

}
