/*
 * Accepts an unloading time from the picker only if it comes after the start time.
 */
package com.lanvozo.shipper.page.order.create

import com.blankj.utilcode.util.ToastUtils
import java.util.Date

class UnloadTimeSelectListener(val activity: CreateWholeTruckActivity) : SelectListener {
    override fun onSelectListener(index1: Int, index2: Int, date: Date?) {
        // With no start time set, the date is stored unchecked. A date equal to or before the
        // start time shows a toast that unloading cannot be earlier than shipping.
        if (activity.mCreateWholeVM.startTimeLD.value == null || activity.mCreateWholeVM.startTimeLD.value!!.before(date)) {
            activity.mCreateWholeVM.xiehuoTime.value = date
        } else {
            ToastUtils.showShort("卸货时间不能早于发货时间")
        }
    }
}
