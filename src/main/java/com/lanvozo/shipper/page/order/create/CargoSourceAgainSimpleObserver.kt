/*
 * Applies an earlier cargo source to the order form in the same way as CargoSourceAgainObserver
 * but leaves the tab selection alone, then calls orderAgain with true.
 */
package com.lanvozo.shipper.page.order.create

import com.lanvozo.shipper.bean.CargoSourceAgainBean
import com.lanvozo.shipper.bean.DriverBean

class CargoSourceAgainSimpleObserver(val activity: CreateWholeTruckActivity) : (CargoSourceAgainBean) -> Unit {
    override fun invoke(bean: CargoSourceAgainBean) {
        // Uses the same 4-character cut as the full observer: longer remarks get "...", and null
        // or short ones pass through.
        activity.viewBind.tvRemark.text =
            if ((bean.cargoSourceRemark != null && bean.cargoSourceRemark.length > 4))
                bean.cargoSourceRemark.subSequence(0, 4).toString() + "..."
            else bean.cargoSourceRemark
        activity.viewBind.swHuidan.isChecked = bean.needReceipt == 1
        activity.viewBind.include.swBrokerShunting.isChecked =
            (bean.brokerShunting != null && bean.brokerShunting == 1)
        // A null or empty agent code leaves flexibleAgentBean unchanged.
        if (!bean.flexibleAgentCode.isNullOrEmpty())
            activity.mCreateWholeVM.flexibleAgentBean.value =
                DriverBean(
                    bean.flexibleAgentCode ?: "",
                    bean.flexibleAgentName ?: "",
                    bean.flexibleAgentPhone ?: "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    0L,0,0
                )
        // Passing true is the only difference from the full observer's call.
        activity.mCreateWholeVM.orderAgain(bean, true)
    }
}
