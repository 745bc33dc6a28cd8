/*
 * Reacts to a config value. When it parses to 2, the assign-only group is hidden and the order
 * channel is forced to ORDER_ZP.
 */
package com.lanvozo.shipper.page.order.create

import android.view.View
import com.lanvozo.shipper.bean.ConfigCodeValue
import com.lanvozo.shipper.page.order.create.vm.CreateWholeVM

class ConfigCodeObserver(val activity: CreateWholeTruckActivity) : (ConfigCodeValue) -> Unit {
    override fun invoke(configCodeValue: ConfigCodeValue) {
        // A non-numeric value parses to null and, like any number other than 2, changes nothing.
        if (configCodeValue.value.toIntOrNull() == 2){
            activity.viewBind.include.groupOnlyAssign.visibility =  View.GONE
            activity.mCreateWholeVM.orderCanal.value = CreateWholeVM.ORDER_ZP
        }
    }
}
