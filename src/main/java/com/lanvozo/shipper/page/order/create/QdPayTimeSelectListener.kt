/*
 * Turns a picker selection into a pay time: it looks up the chosen text in options and passes its
 * integer value to mCreateWholeVM.setPayTime.
 */
package com.lanvozo.shipper.page.order.create

import java.util.Date

class QdPayTimeSelectListener(private val activity: PlatformFindCarActivity, private val options: List<String>) :SelectListener {
    override fun onSelectListener(index1: Int, index2: Int, date: Date?) {
        // Only the first column is used; options[index1] must parse as an integer.
        activity.mCreateWholeVM.setPayTime(options[index1].toInt())
    }
}
