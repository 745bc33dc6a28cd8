/*
 * Resets an address by type choice: index 1 sets the start address to a new empty AddressBean, and
 * any other index sets the end address.
 */
package com.lanvozo.shipper.page.order.create

import com.lanvozo.shipper.bean.AddressBean

/**
 * 类型选择监听
 */
class TypeSelectAddressListener(
    private val activity: BulkShipmentActivity,
) : TypeSelectListener{
    override fun onTypeSelectListener(index1: Int) {
        if (index1 == 1) {
            activity.mCreateWholeVM.setOrAddStartAddress(AddressBean())
        } else {
            activity.mCreateWholeVM.setOrAddEndAddress(AddressBean())
        }
    }
}
