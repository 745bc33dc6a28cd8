/*
 * Function object given to order buttons: when invoked, it hands the activity's current orders,
 * modify-driver parameters, button action and view model to
 * OrderButtonActionHelper.invokeWithButton.
 */
package com.lanvozo.shipper.page.order.details.snatch

import com.lanvozo.shipper.page.order.help.OrderButtonActionHelper

internal class OrderButtonAction(private val activity: SnatchDetailActivity) : (String) -> Unit {
    /**
     * The tag argument is not passed on; the helper works only from the activity's fields.
     */
    override fun invoke(tag: String) {
        OrderButtonActionHelper.invokeWithButton(
            activity, activity.snatchOrders, activity.modifyDriverParams,
            activity.buttonAction, activity.orderButtonActionVM
        )
    }
}
