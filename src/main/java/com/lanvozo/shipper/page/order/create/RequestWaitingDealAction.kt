/*
 * Triggers the view model's waiting deal request and ignores the string it receives.
 */
package com.lanvozo.shipper.page.order.create

class RequestWaitingDealAction(
    private val activity: BulkShipmentActivity,
) : (String?)->Unit{
    override fun invoke(value: String?) {
        activity.mCreateWholeVM.requestWaitingDeal()
    }
}
