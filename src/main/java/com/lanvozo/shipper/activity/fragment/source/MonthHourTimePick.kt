/*
 * Shows a bottom sheet with a wheel picker limited to a start and end date, formats its date and
 * hour items, and passes the picked Date to callback when the user confirms. Callers set the range
 * with setRangDate, may set date and callback, and then show the dialog. onViewCreated reads all
 * three when it builds the wheel. The confirm button leaves the sheet open, while cancel closes
 * it.
 */
package com.lanvozo.shipper.activity.fragment.source

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.lanvozo.shipper.R
import com.lanvozo.shipper.base.CallBack
import com.lanvozo.shipper.customview.SmartButton
import com.lanvozo.shipper.dialog.TransparentBgBottomSheetDialog
import com.lanvozo.shipper.util.DateTimeUtil
import com.lanvozo.shipper.view.WheelMonthDayTime
import com.lanvozo.shipper.view.WheelMonthDayTime.CoverItemString
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.util.Calendar
import java.util.Date

/**
 * setRangDate must be called before the dialog's view is created, because onViewCreated reads
 * start and end; without them (e.g. when the system recreates the dialog) it closes at once.
 */
class MonthHourTimePick : TransparentBgBottomSheetDialog() {
    private lateinit var start: Date
    private lateinit var end: Date
    var callback: CallBack<Date>? = null
    var date: Date? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_month_hour_timepick, container, false)
    }

    override fun onViewCreated(rootview: View, savedInstanceState: Bundle?) {
        super.onViewCreated(rootview, savedInstanceState)
        // Recreated by the system without setRangDate or the caller's callback: close at once.
        if (!::start.isInitialized) {
            dismiss()
            return
        }
        // Run later through post rather than inline; with isHideable false the sheet cannot be
        // hidden by dragging it down.
        rootview.post(object : Runnable {
            override fun run() {
                val dialog = dialog as BottomSheetDialog
                val behavior: BottomSheetBehavior<*> = dialog.behavior
                //禁止滑动
                behavior.isHideable = false
            }
        })
        // The first formatter expects strings that begin with a four-digit year and have the
        // month-day part from index 5. The second turns an hour string into a label such as "8:00
        // 前".
        val coverList = arrayOf<CoverItemString?>(
            object : CoverItemString {

                // Int.MAX_VALUE means no item from another year has been seen yet. Once set it is
                // never reset, so every later index shows the full year. If the first next-year
                // item is at index 40, items 0 to 39 show only month-day and items from 40 on show
                // yyyy-MM-dd.
                var nextYearIndex = Int.MAX_VALUE
                val todayStr = DateTimeUtil.getTime(Date(), "yyyy-MM-dd")
                val nowYear = todayStr.subSequence(0, 4).toString()
                // Today, tomorrow and the current year are fixed once when this formatter is built
                // and are not recomputed for each item.
                val tomorrowStr = Calendar.getInstance().run {
                    add(Calendar.DAY_OF_YEAR, 1)
                    DateTimeUtil.getTime(time, "yyyy-MM-dd")
                }
                override fun cover(str: String, index: Int): String {
                    val thisYear = str.substring(0, 4)
                    // 记录第一个非今年日期的位置，之后的项显示完整年份
                    if (thisYear != nowYear && nextYearIndex == Int.MAX_VALUE) {
                        nextYearIndex = index
                    }
                    val coverStr = if (index < nextYearIndex) {
                        str.substring(5, str.length)
                    } else {
                        str
                    }

                    // The match uses the full yyyy-MM-dd string, while the label wraps the
                    // shortened coverStr.
                    if (str == todayStr) {
                        return "今天 ($coverStr)"
                    }else if(str == tomorrowStr){
                        return "明天 ($coverStr)"
                    }
                    return coverStr
                }
            },
            object : CoverItemString {
                override fun cover(str: String, index: Int): String {
                    return "$str:00 前"
                }
            }
        )
        requireView().findViewById<WheelMonthDayTime>(R.id.timeview)
            .setOptions(WheelMonthDayTime.Options(start, end, date, mCoverItemStrings = coverList))
        requireView().findViewById<SmartButton>(R.id.tv_submit)
            .setOnClickListener {
                // The wheel's value is read at click time, and the sheet stays open after the
                // callback runs.
                val btime = requireView().findViewById<WheelMonthDayTime>(R.id.timeview).getTime()
                callback?.call(btime)
            }
        requireView().findViewById<TextView>(R.id.tv_cancel)
            .setOnClickListener {
                dismiss()
            }
    }

    fun setRangDate(start:Date,end:Date){
        this.start = start
        this.end = end
    }
}
