/*
 * Closes the whole-truck order screen when the waiting-deal dialog's button is pressed, whatever
 * deal (or null) it passes.
 */
package com.lanvozo.shipper.page.order.create

import com.lanvozo.shipper.bean.WaitingDeal
import com.lanvozo.shipper.dialog.ButtonClickListener

class WaitingDealCloseListener(val activity: CreateWholeTruckActivity) : ButtonClickListener{
    override fun buttonClick(waitingDeal: WaitingDeal?) {
        activity.finish()
    }
}
