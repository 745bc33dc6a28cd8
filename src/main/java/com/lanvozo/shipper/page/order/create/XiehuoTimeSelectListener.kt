/*
 * Sets xiehuoTime to the picked date only if startTimeLD is unset or strictly before it; an equal
 * or earlier date shows a toast instead.
 */
package com.lanvozo.shipper.page.order.create

import com.blankj.utilcode.util.ToastUtils
import java.util.Date

class XiehuoTimeSelectListener(private val activity: PlatformFindCarActivity):SelectListener {
    override fun onSelectListener(index1: Int, index2: Int, date: Date?) {
        if (activity.mCreateWholeVM.startTimeLD.value?.before(date) != false) {
            activity.mCreateWholeVM.xiehuoTime.value = date
        }else {
            ToastUtils.showShort("卸货时间不能早于发货时间")
            return
        }
    }
}
