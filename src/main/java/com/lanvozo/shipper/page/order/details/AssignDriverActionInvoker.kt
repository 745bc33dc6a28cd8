/*
 * Runs the fragment's stored assign-driver button action through OrderButtonActionHelper, passing
 * the contact looked up for that action, its saved parameters and the order button view model.
 */
package com.lanvozo.shipper.page.order.details

import com.lanvozo.shipper.page.order.help.OrderButtonActionHelper

class AssignDriverActionInvoker(private val fragment: WholeOrderFragment) : (String) -> Unit {
    override fun invoke(phone: String) {
        OrderButtonActionHelper.invokeWithButton(
            fragment.requireActivity(),
            fragment.getContact(fragment.assignDriverButtonAction),
            fragment.assignDriverParams,
            fragment.assignDriverButtonAction,
            fragment.orderButtonActionVM
        )
    }
}
