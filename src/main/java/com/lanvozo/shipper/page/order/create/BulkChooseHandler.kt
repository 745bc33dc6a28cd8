/*
 * Handles a bulk-type choice by opening BulkShipmentActivity from the same activity with that
 * type.
 */
package com.lanvozo.shipper.page.order.create

import com.lanvozo.shipper.bean.BulkType

class BulkChooseHandler(val activity: CreateWholeTruckActivity) : BulkChooseListener{
    override fun onBulkChoose(bulkType: BulkType) {
        BulkShipmentActivity.start(activity, bulkType)
    }
}
