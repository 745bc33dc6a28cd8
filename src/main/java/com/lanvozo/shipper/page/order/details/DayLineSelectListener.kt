/*
 * Handles a payment promise days picker selection. It shows the entry at the first index in
 * tvDayLine and stores that entry as an integer in the freight model.
 */
package com.lanvozo.shipper.page.order.details

import com.lanvozo.shipper.bean.ChangeFreightModel
import com.lanvozo.shipper.page.order.create.SelectListener

import java.util.Date

class DayLineSelectListener(
    private val activity: ChangeFreightActivity,
    private val dayLines: List<String>,
    private val freightModel: ChangeFreightModel
) : SelectListener {
    /**
     * Only index1 is used. index2 and date are ignored.
     */
    override fun onSelectListener(index1: Int, index2: Int, date: Date?) {
        activity.selectDayline = dayLines[index1].toString()
        activity.viewBind.tvDayLine.text = activity.selectDayline
        // toInt throws NumberFormatException if the chosen entry is not a plain integer.
        freightModel.paymentPromiseDays = dayLines[index1].toInt()
    }


}
