/*
 * Dials the given number via ClientUtils.call on the activity; a null number is ignored.
 */
package com.lanvozo.shipper.page.order.create

import com.weldevo.base.utils.ClientUtils

internal class CallPhoneFunction(
    private val activity: PlatformFindCarActivity,
) :(String?)-> Unit {
    override fun invoke(phone: String?) {
        phone?.let { ClientUtils.call(activity, it) }
    }
}
