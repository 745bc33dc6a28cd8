/*
 * Handles a phone request from the detail screen by logging an analytics click event and then
 * opening the dialer for the given number.
 */
package com.lanvozo.shipper.page.order.details

import com.lanvozo.shipper.manager.BuriedStatisticsManager
import com.weldevo.base.utils.ClientUtils

class CallPrivatePhoneHandler(private val activity: SourceDetailActivity) : (String?) -> Unit {
    override fun invoke(phoneNumber: String?) {
        // A null number does nothing: no event is logged and no call is started.
        if (phoneNumber != null) {
            BuriedStatisticsManager.instance.sendEventObj(activity, "ShipperCargoDetail_CallAgentCost_click", mutableMapOf<String, Any>().apply {
                put("source", " 点击电话联系经纪人（询价按钮）")
            })

            ClientUtils.call(activity, phoneNumber)
        }
    }
}
