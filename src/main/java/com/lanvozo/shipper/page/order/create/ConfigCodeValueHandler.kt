/*
 * Hides the deposit row when the configured switch value parses to 2; any other value leaves the
 * row's visibility as it was.
 */
package com.lanvozo.shipper.page.order.create

import android.view.View
import com.lanvozo.shipper.bean.ConfigCodeValue

internal class ConfigCodeValueHandler(private val activity: PlatformFindCarActivity,
//保证金展示开关
): (ConfigCodeValue) -> Unit {
    override fun invoke(configCodeValue: ConfigCodeValue) {
        val value = configCodeValue.value
        if (value != null && value.isNotEmpty())
        {
            val switchState = value.toInt()

            // "2" hides the row, while "1" or any other number leaves it as set elsewhere.
            if (switchState == 2) {
                activity.viewBind.linearDeposit.visibility = View.GONE
            }
        }

    }
}
