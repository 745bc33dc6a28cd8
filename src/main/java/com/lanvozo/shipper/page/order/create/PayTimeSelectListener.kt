/*
 * Maps the picker's first index to an option string, parses it as an Int and sets it as the pay
 * time.
 */
package com.lanvozo.shipper.page.order.create

import java.util.Date

class PayTimeSelectListener(val activity: CreateWholeTruckActivity, private val options: List<String>) : SelectListener {
    override fun onSelectListener(index1: Int, index2: Int, date: Date?) {
        // index2 and date are ignored; the options must hold numeric strings such as "7".
        activity.mCreateWholeVM.setPayTime(options[index1].toInt())
    }
}
