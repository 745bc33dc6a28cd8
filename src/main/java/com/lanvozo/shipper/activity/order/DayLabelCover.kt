/*
 * Turns the time wheel's item strings into display labels. Items in the current year lose their
 * "yyyy-" prefix, and later ones keep the full text. An item exactly equal to today's or
 * tomorrow's date is wrapped as "今天 (…)" or "明天 (…)".
 */
package com.lanvozo.shipper.activity.order

import com.lanvozo.shipper.util.DateTimeUtil
import com.lanvozo.shipper.customview.WheelMonthDayTime
import java.util.Calendar
import java.util.Date

class DayLabelCover : WheelMonthDayTime.CoverItemString {
    val todayStr: String = DateTimeUtil.getTime(Date(), "yyyy-MM-dd")
    val nowYear = todayStr.subSequence(0, 4).toString()
    val tomorrowStr: String = with(java.util.Calendar.getInstance()) {
        add(Calendar.DAY_OF_YEAR, 1)
        DateTimeUtil.getTime(this.time, "yyyy-MM-dd")
    }
    /**
     * Holds the index of the first item seen with a different year. It is set only once, and every
     * index at or above it keeps its year.
     */
    var nextYearIndex = Int.MAX_VALUE
    override fun cover(str: String, index: Int): String {
        val year = str.substring(0, 4)
        if (!year.equals(nowYear) && nextYearIndex == Int.MAX_VALUE) {
            nextYearIndex = index
        }
        val cover = if (index < nextYearIndex) {
            //月,日,时,分输出格式
            str.substring(5, str.length)
        } else {
            //年,月,日,时,分输出格式
            str
        }
        // The whole item is matched, not the shortened text. For example, "2024-05-06" on that day
        // gives "今天 (05-06)".
        return when (str) {
            todayStr -> "今天 ($cover)"
            tomorrowStr -> "明天 ($cover)"
            else -> cover
        }
    }
}
