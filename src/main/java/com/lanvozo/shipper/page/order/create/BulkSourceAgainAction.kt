/*
 * Forwards a bulk source again item to the activity's view model, in the form of a plain function.
 */
package com.lanvozo.shipper.page.order.create

import com.lanvozo.shipper.bean.BulkSourceAgainBean

class BulkSourceAgainAction(
    private val activity: BulkShipmentActivity,
) : (BulkSourceAgainBean) -> Unit {
    override fun invoke(bulkSourceAgainBean: BulkSourceAgainBean) {
        activity.mCreateWholeVM.bulkSourceAgain(bulkSourceAgainBean)
    }
}
