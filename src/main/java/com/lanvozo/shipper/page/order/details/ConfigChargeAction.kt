/*
 * When a config value arrives, stores it as configChargeBacks on the activity and limits etSurePay
 * to two decimal places and a range from 0 up to ten times that value.
 */
package com.lanvozo.shipper.page.order.details

import com.lanvozo.shipper.bean.ConfigCodeValue
import com.lanvozo.shipper.utils.DecimalDigitsInputFilter
import com.lanvozo.shipper.utils.InputFilterMinMax
import com.lanvozo.shipper.utils.addFiled

import java.math.BigDecimal

class ConfigChargeAction(private val activity: ChangeFreightActivity) : (ConfigCodeValue?)->Unit{
    override fun invoke(configValue: ConfigCodeValue?) {
        // A null config leaves the charge and the input filters untouched.
        if (configValue != null) {
            activity.configChargeBacks=BigDecimal(configValue.value)
            activity.viewBind.etSurePay.addFiled(
                DecimalDigitsInputFilter(
                    2
                )
            )
            // The upper bound is derived from the config, for example a value of 50 caps input at
            // 500.0.
            activity.viewBind.etSurePay.addFiled(
                InputFilterMinMax(
                    0.0,
                    BigDecimal(configValue.value).toDouble() * 10
                )
            )
        }
    }
}
