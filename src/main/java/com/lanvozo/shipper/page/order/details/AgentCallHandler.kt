/*
 * Dials the given phone number from the detail activity through ClientUtils.call, and ignores a
 * null number.
 */
package com.lanvozo.shipper.page.order.details

import com.weldevo.base.utils.ClientUtils

class AgentCallHandler(
    private val activity: SourceDetailActivity
) : (String?) -> Unit {
    override fun invoke(phone: String?) {
        if (null != phone) {
            ClientUtils.call(activity, phone)
        }
    }
}
