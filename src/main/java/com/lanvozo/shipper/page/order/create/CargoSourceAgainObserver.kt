/*
 * Fills the order form from an earlier cargo source so it can be placed again, then hands the bean
 * to the view model. It sets the tab, a shortened remark, the receipt and shunting switches and,
 * when present, the flexible agent, and then calls orderAgain with false.
 */
package com.lanvozo.shipper.page.order.create

import com.lanvozo.shipper.bean.CargoSourceAgainBean
import com.lanvozo.shipper.bean.DriverBean

class CargoSourceAgainObserver(val activity: CreateWholeTruckActivity) : (CargoSourceAgainBean) -> Unit {
    override fun invoke(bean: CargoSourceAgainBean) {
        // A cargoSourceType of 20 selects the second tab (index 1); any other value selects the
        // first.
        activity.viewBind.include.tabLayout.selectTab(activity.viewBind.include.tabLayout.getTabAt(if (bean.cargoSourceType == 20) 1 else 0))
        // A remark longer than 4 characters is cut to its first 4 plus "...", so a 6-character
        // remark shows 4 characters and the dots; a null or shorter remark is shown as is.
        activity.viewBind.tvRemark.text =
            if ((bean.cargoSourceRemark != null && bean.cargoSourceRemark.length > 4))
                bean.cargoSourceRemark.subSequence(0, 4).toString() + "..."
            else bean.cargoSourceRemark
        activity.viewBind.swHuidan.isChecked = bean.needReceipt == 1
        activity.viewBind.include.swBrokerShunting.isChecked =
            (bean.brokerShunting != null && bean.brokerShunting == 1)
        // The agent is only replaced when its code is non-empty. A missing name or phone becomes
        // an empty string, and the unused DriverBean fields are blanks and zeros.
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
        // The false flag sets this path apart from CargoSourceAgainSimpleObserver, which passes
        // true.
        activity.mCreateWholeVM.orderAgain(bean, false)
    }
}
