/*
 * Single-method callback that passes a chosen BulkType to its implementer.
 */
package com.lanvozo.shipper.page.order.create

import com.lanvozo.shipper.bean.BulkType

interface BulkChooseListener {
    fun onBulkChoose(bulkType: BulkType)
}
