/*
 * Ignores the passed value and runs the order button helper with the activity's current snatch
 * orders, driver-modify params, button action and button view model.
 */
package com.lanvozo.shipper.page.order.details

import com.lanvozo.shipper.page.order.help.OrderButtonActionHelper

internal class ButtonActionHandler(private val activity: SourceDetailActivity) :
    (String?) -> Unit {

    override fun invoke(value: String?) {
        OrderButtonActionHelper.invokeWithButton(
            activity,
            activity.snatchOrders,
            activity.modifyDriverParams,
            activity.buttonAction,
            activity.orderButtonActionVM
        )
    }
}
