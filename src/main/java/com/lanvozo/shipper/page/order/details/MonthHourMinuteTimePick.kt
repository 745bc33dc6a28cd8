/*
 * Shows a bottom sheet with a WheelMonthDayTime wheel for picking a date and time between the
 * start and end given to setRangDate, preselecting date. Call setRangDate before the view is
 * created, because onViewCreated reads start and end. The first wheel column's text is rewritten
 * by coverItem. It drops the year until the first next-year item and labels today and tomorrow.
 * Submit passes the wheel's current Date to callback without closing the sheet, and cancel closes
 * it.
 */
package com.lanvozo.shipper.page.order.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lanvozo.shipper.R
import com.lanvozo.shipper.base.CallBack
import com.lanvozo.shipper.customview.WheelMonthDayTime
import com.lanvozo.shipper.databinding.DialogMonthHourTimepick1Binding
import com.lanvozo.shipper.dialog.TransparentBgBottomSheetDialog
import com.lanvozo.shipper.utils.DateTimeUtil
import com.lanvozo.shipper.utils.clickWithTrigger
import com.lanvozo.shipper.utils.viewBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.util.Calendar
import java.util.Date

class MonthHourMinuteTimePick: TransparentBgBottomSheetDialog() {

    private val viewBind by viewBinding(DialogMonthHourTimepick1Binding::bind)

    /**
     * Initial selection handed to the wheel; it may stay null.
     */
    var date: Date?=null
    /**
     * Called on every submit tap, so the caller must dismiss the sheet itself if it should close.
     */
    var callback: CallBack<Date>? = null
    /**
     * Assigned only by setRangDate, and its initialisation is the check that decides whether the
     * sheet can be shown.
     */
    private lateinit var start: Date
    private lateinit var end: Date

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.dialog_month_hour_timepick_1, container, false)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Recreated by the system without setRangDate or the caller's callback: close at once.
        if (!::start.isInitialized) {
            dismiss()
            return
        }
        // Posted so the sheet's behavior is read after the view is attached; isHideable false
        // stops a swipe from hiding the sheet.
        view.post {
            val behavior = (dialog as BottomSheetDialog).behavior
            behavior.isHideable = false
        }
        val coverItem = object: WheelMonthDayTime.CoverItemString{
            // Int.MAX_VALUE means no next-year item has been seen yet. It is set once, at the
            // first index whose year differs, and never reset.
            var nextYearIndex = Int.MAX_VALUE
            val todayStr = DateTimeUtil.getTime(Date(), "yyyy-MM-dd")
            // The first four characters of a yyyy-MM-dd string are the year.
            val nowYear = todayStr.subSequence(0,4).toString()
            val tomorrowStr = Calendar.getInstance().run {
                add(Calendar.DAY_OF_YEAR,1)
                DateTimeUtil.getTime(time, "yyyy-MM-dd")
            }
            // Dates before the first next-year item drop the year; today and tomorrow get a label
            override fun cover(str: String, index: Int): String {
                val yearStr = str.substring(0,4)
                if(yearStr != nowYear && nextYearIndex == Int.MAX_VALUE){
                    nextYearIndex = index
                }
                // For example, with nextYearIndex at 10, index 3 shows only MM-dd via
                // substring(5), while index 12 keeps the full date.
                var str1 = if(index < nextYearIndex){
                    str.substring(5,str.length)
                }else str
                // The full string is compared, and the label wraps the already shortened text.
                // Returning here skips the tomorrow test.
                if(str == todayStr){
                    str1 = "今天 ($str1)"
                    return str1
                }
                if(str == tomorrowStr){
                    str1 = "明天 ($str1)"
                }
                return str1
            }

        }
        start.time = start.time
        viewBind.timeview.setOptions(WheelMonthDayTime.Options(start,end,date,mCoverItemStrings = arrayOf(coverItem, null)))
        viewBind.tvSubmit.clickWithTrigger {
            val time = viewBind.timeview.getTime()
            callback?.call(time)
        }
        viewBind.tvCancel.clickWithTrigger {
            dismiss()
        }
    }

    /**
     * Must run before the view is created; otherwise onViewCreated dismisses the sheet at once.
     */
    fun setRangDate(start:Date,end:Date){
        this.start = start
        this.end = end
    }

}
