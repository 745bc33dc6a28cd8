/*
 * Extends SimpleDateFormat so the refresh header, which calls format(Date), gets a relative time
 * text. Only the three-argument format is overridden, and DateFormat's other format calls end up
 * there.
 */
package com.lanvozo.shipper.utils

import java.text.FieldPosition
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * The "last updated" time of the pull-to-refresh header, put into [pattern] ("更新于 %s"):
 * "HH:mm" today, "昨天 HH:mm" yesterday, "MM-dd HH:mm" this year, else "yyyy-MM-dd".
 */
class DynamicTimeFormat(private val pattern: String) : SimpleDateFormat("HH:mm", Locale.CHINA) {

    override fun format(date: Date, toAppendTo: StringBuffer, pos: FieldPosition): StringBuffer {
        val then = Calendar.getInstance().apply { time = date }
        val now = Calendar.getInstance()
        val sameYear = then.get(Calendar.YEAR) == now.get(Calendar.YEAR)
        // Days are compared by day of year and only within one year: at 00:10, a time of 23:50 the
        // day before counts as yesterday, while on 1 January a time on 31 December takes the
        // yyyy-MM-dd branch.
        val dayDiff = now.get(Calendar.DAY_OF_YEAR) - then.get(Calendar.DAY_OF_YEAR)
        val text = when {
            // A new formatter is made on each call, so the "HH:mm" pattern handed to the
            // superclass plays no part in the text.
            sameYear && dayDiff == 0 -> SimpleDateFormat("HH:mm", Locale.CHINA).format(date)
            sameYear && dayDiff == 1 -> "昨天 " + SimpleDateFormat("HH:mm", Locale.CHINA).format(date)
            // A date later in the same year gives a negative dayDiff and also lands here.
            sameYear -> SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(date)
            else -> SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date)
        }
        // pattern needs one %s for the text; the FieldPosition is left untouched.
        return toAppendTo.append(String.format(pattern, text))
    }
}
