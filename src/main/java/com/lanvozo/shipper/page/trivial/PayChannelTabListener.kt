/*
 * Switches the order form between pay channels when a tab is selected. Selecting initialTab hides
 * arrival pay and sets payChannelIndex to 0. It shows the ticket section only when the shipper's
 * authType is 2 and authStatus is 1. Any other tab shows arrival pay, hides and unchecks the
 * ticket switch, and sets index 1.
 */
package com.lanvozo.shipper.page.trivial

import android.view.View

import com.lanvozo.shipper.bean.UserInfo
import com.google.android.material.tabs.TabLayout

class PayChannelTabListener(
    private val initialTab: TabLayout.Tab,
    private val fragment: TrivialFragment
) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {
        if (initialTab == tab) {
            fragment.viewBind.linerPayArrive.visibility = View.GONE
            (fragment.mTrivialFragVM.shipperBean.value as UserInfo?)?.let { shipper ->
                if (shipper.authType == 2 && shipper.authStatus == 1) {
                    fragment.viewBind.linearTicket.visibility = View.VISIBLE
                }
            }
            fragment.mTrivialFragVM.payChannelIndex = 0
        } else {
            fragment.viewBind.linerPayArrive.visibility = View.VISIBLE
            fragment.viewBind.linearTicket.visibility = View.GONE
            fragment.viewBind.switchTicket.isChecked = false
            fragment.mTrivialFragVM.payChannelIndex = 1
        }
        // Each switch drops the selected coupon and requests freight again for the new channel.
        fragment.mTrivialFragVM.mCouponEntityLD.value = null
        fragment.mTrivialFragVM.zeroLoadFreight()
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {}
    override fun onTabReselected(tab: TabLayout.Tab) {}
}
