/*
 * Shows the trivial-lines label and its companion view only for three specific VIP level codes and
 * hides both for every other code.
 */
package com.lanvozo.shipper.page

import android.view.View
import com.lanvozo.shipper.bean.UserInfo

internal class UserInfoVipObserver(private val homeFragment: HomeFragment) : (UserInfo) -> Unit {
    override fun invoke(it: UserInfo) {
        // Any code outside these three, including null, hides both views.
        if (it.vipLevelCode == "VIP00002" || it.vipLevelCode == "VIP00003" || it.vipLevelCode == "VIP00004") {
            homeFragment.viewBind.tvTrivialLines.visibility = View.VISIBLE
            homeFragment.viewBind.viewTrivialLines.visibility = View.VISIBLE
        } else {
            homeFragment.viewBind.tvTrivialLines.visibility = View.GONE
            homeFragment.viewBind.viewTrivialLines.visibility = View.GONE
        }
    }
}
