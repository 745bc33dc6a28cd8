/*
 * Callback that PremiumTipsDialog invokes when its confirm button is tapped, before dismissing.
 */
package com.lanvozo.shipper.page.order.create

interface PremiumConfirmListener {
    fun onPremiumConfirm();
}
