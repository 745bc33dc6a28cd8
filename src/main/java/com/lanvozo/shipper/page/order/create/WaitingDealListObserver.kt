/*
 * Shows a WaitingDealDialog listing the pending deals whenever a non-empty list arrives; its
 * button closes the screen through WaitingDealCloseListener.
 */
package com.lanvozo.shipper.page.order.create

import com.lanvozo.shipper.bean.WaitingDeal
import com.lanvozo.shipper.dialog.WaitingDealDialog

class WaitingDealListObserver(val activity: CreateWholeTruckActivity) : (List<WaitingDeal>) -> Unit {
    override fun invoke(waitingDealList: List<WaitingDeal>) {
        // An empty list shows no dialog.
        if (waitingDealList.size > 0) {
            val mWaitingDealDialog =
                WaitingDealDialog(activity, waitingDealList, WaitingDealCloseListener(activity))
            mWaitingDealDialog.show()
        }
    }
}
