/*
 * Turns a type choice on the whole-truck order screen into a fresh, empty AddressBean added to the
 * activity's view model.
 */
package com.lanvozo.shipper.page.order.create

import com.lanvozo.shipper.bean.AddressBean

class AddressTypeSelectListener(val activity: CreateWholeTruckActivity) : TypeSelectListener {
    override fun onTypeSelectListener(type: Int) {
        // Only type 1 goes to the start address; any other value, such as 0 or 2, adds an end
        // address.
        if (type == 1){
            activity.mCreateWholeVM.setOrAddStartAddress(AddressBean())
        }else {
            activity.mCreateWholeVM.setOrAddEndAddress(AddressBean())
        }
    }
}
