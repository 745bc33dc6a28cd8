/*
 * Sets the insurance field hint from a config value: only a value parsing to 1 marks it required,
 * and any other number or non-numeric text marks it optional.
 */
package com.lanvozo.shipper.page.order.create

import com.lanvozo.shipper.bean.ConfigCodeValue

class InsuranceHintHandler(
    private val activity: BulkShipmentActivity,
) : (ConfigCodeValue)->Unit{
    override fun invoke(configCode: ConfigCodeValue) {
        val value = configCode.value.toIntOrNull()
        if (value == 1) {
            activity.viewBind.tvInsurance.hint = "必填 保障费试算"
        } else {
            activity.viewBind.tvInsurance.hint = "选填 保障费试算"
        }
    }
}
