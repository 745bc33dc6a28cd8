/*
 * Switches the platform entry on the home screen between two presentations based on a config
 * value. Each branch sets the icon, the title text and the tip text, and hides the hot badge. The
 * view binding of the home fragment is written directly.
 */
package com.lanvozo.shipper.page

import android.view.View
import com.lanvozo.shipper.R
import com.lanvozo.shipper.bean.ConfigCodeValue

internal class ConfigCodeValueObserver(private val homeFragment: HomeFragment) :
    (ConfigCodeValue) -> Unit {
    override fun invoke(configCodeValue: ConfigCodeValue) {
        // Only the exact string "1" selects the first icon and texts. Any other value falls to the
        // else branch, including a different number or an empty string.
        if (configCodeValue.value == "1") {
            homeFragment.viewBind.ivZz.setImageResource(R.mipmap.icon_car_zz)
            homeFragment.viewBind.tvPlatform.text = "专车服务"
            homeFragment.viewBind.tvPlatformTips.text = "调度一对一服务"
            homeFragment.viewBind.tvZhuanHot.visibility = View.GONE
        } else {
            homeFragment.viewBind.ivZz.setImageResource(R.mipmap.icon_car_pla)
            homeFragment.viewBind.tvPlatform.text = "快速找车"
            homeFragment.viewBind.tvPlatformTips.text = "询价发货一站达"
            homeFragment.viewBind.tvZhuanHot.visibility = View.GONE
        }
    }
}
