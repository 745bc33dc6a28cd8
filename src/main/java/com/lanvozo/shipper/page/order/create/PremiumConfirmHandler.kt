/*
 * Places the order once the premium is confirmed by calling createOrder on the activity.
 */
package com.lanvozo.shipper.page.order.create

class PremiumConfirmHandler(val activity: CreateWholeTruckActivity) : PremiumConfirmListener{
    override fun onPremiumConfirm() {
        activity.createOrder()
    }
}
