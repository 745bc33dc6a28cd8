/*
 * A bottom-sheet dialog for picking a month, day and time between two bounds. The caller sets the
 * range with setRangDate and may set an initial date and a callback, all before the view is
 * created. On creation, the wheel is set up with those values and DayLabelCover labels. Submit
 * passes the wheel's current time to the callback.
 */
package com.lanvozo.shipper.activity.order

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.lanvozo.shipper.R
import com.lanvozo.shipper.base.CallBack
import com.lanvozo.shipper.customview.SmartButton
import com.lanvozo.shipper.dialog.TransparentBgBottomSheetDialog
import com.lanvozo.shipper.customview.WheelDayMinuteTime
import com.lanvozo.shipper.customview.WheelMonthDayTime
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.util.Date

class MonthHourMinuteTimePick : TransparentBgBottomSheetDialog() {
    /**
     * Receives the chosen time. If it is null, submit does nothing.
     */
    var callback: CallBack<Date>? = null
    /**
     * The initial selection passed to the wheel. It may stay null.
     */
    var date: Date? = null
    /**
     * setRangDate must be called before the view is created. Otherwise (e.g. when the system
     * recreates the dialog) the dialog closes at once.
     */
    private lateinit var start: Date
    private lateinit var end: Date
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_month_hour_timepick_1, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Recreated by the system without setRangDate or the caller's callback: close at once.
        if (!::start.isInitialized) {
            dismiss()
            return
        }
        // Posting waits until the view is attached. Turning off isHideable stops the sheet from
        // being dragged away, so it closes only through cancel or dismiss.
        view.post(object : Runnable {
            override fun run() {
                val dialog = dialog as BottomSheetDialog
                val behavior = dialog.behavior
                behavior.isHideable = false
            }
        })
        // Turns the wheel's items into labels such as "今天 (…)".
        val coverItemStrings = arrayOf<WheelMonthDayTime.CoverItemString?>(DayLabelCover())
        start.time = start.time
        view.findViewById<WheelDayMinuteTime>(R.id.timeview).setOptions(WheelMonthDayTime.Options(
                start,
                end,
                date, mCoverItemStrings = coverItemStrings))
        // Submit does not dismiss the dialog, so closing it after the callback is left to the
        // caller.
        view.findViewById<SmartButton>(R.id.tv_submit).setOnClickListener {
            val date = view.findViewById<WheelDayMinuteTime>(R.id.timeview).getTime()
            callback?.call(date)
        }
        view.findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            dismiss()
        }
    }

    /**
     * The bounds go straight into the wheel's Options as start and end.
     */
    fun setRangDate(start: Date, end: Date) {
        this.start = start
        this.end = end
    }

}
