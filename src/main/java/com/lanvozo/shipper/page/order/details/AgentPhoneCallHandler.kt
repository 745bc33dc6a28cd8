/*
 * Phone-contact callback for an agent. For a non-null number it first sends a click statistics
 * event tagged with the cargo source number, then dials through ClientUtils.call.
 */
package com.lanvozo.shipper.page.order.details

import com.lanvozo.shipper.bean.CargoSourceBean
import com.lanvozo.shipper.manager.BuriedStatisticsManager
import com.weldevo.base.utils.ClientUtils

class AgentPhoneCallHandler(
    private val activity: SourceDetailActivity,
    private val bean: CargoSourceBean
) : (String?) -> Unit {
    override fun invoke(phone: String?) {
        // A null number sends neither the event nor the call.
        if (null != phone) {
            BuriedStatisticsManager.getInstance()
                .sendEventObj(activity, "ShipperCargoDetail_CallAgentCost_click", mutableMapOf(
                    "source" to " 点击电话联系经纪人（电话（非询价按钮））",
                    "cargoId" to bean.cargoSourceNumber.toString()
                ))
            ClientUtils.call(activity, phone)
        }
    }
}
