/*
 * On each config-code value, which is itself ignored, asks the fragment to recheck whether its
 * rating bar should show.
 */
package com.lanvozo.shipper.page.mine

import com.lanvozo.shipper.bean.ConfigCodeValue

/**
 * 是否开启评分
 */
private class ConfigCodeObserver(private val fragment: MineFragment): (ConfigCodeValue) -> Unit {
    override fun invoke(it: ConfigCodeValue) {
        fragment.checkLinearRatingBarShow()
    }
}
