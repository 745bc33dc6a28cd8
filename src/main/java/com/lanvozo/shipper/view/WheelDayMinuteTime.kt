/*
 * A three-wheel picker (day, hour, ten-minute step) for choosing a moment between a start and an
 * end time. setOptions builds the day list and preselects a date. Picking a day rebuilds the hour
 * list, and picking an hour rebuilds the minute list, so only the first and last day are clipped
 * to the range. mStartHour and mStartMinute record each list's first value, which the time getter
 * adds to the wheel indexes. setOptions must run before any wheel is scrolled or time is read,
 * because options and mStartDate are lateinit.
 */
package com.lanvozo.shipper.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import com.contrarywind.adapter.WheelAdapter
import com.contrarywind.view.WheelView
import com.lanvozo.shipper.R
import com.lanvozo.shipper.util.DateTimeUtil

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class WheelDayMinuteTime @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Days from start to end as returned by DateTimeUtil.splitDate; they are formatted into the
     * day wheel's labels.
     */
    private val rangDates: MutableList<Date> = mutableListOf()
    private lateinit var monthWeelView: FyWheelView
    private lateinit var hourWeelView: FyWheelView
    private lateinit var minuteWeelView: FyWheelView
    private lateinit var options: WheelMonthDayTime.Options
    /**
     * First value of the hour and minute lists now shown, so a wheel index maps back to a real
     * hour or minute.
     */
    private var mStartHour = 0
    private var mStartMinute = 0
    private lateinit var mStartDate: Date

    init {
        gravity = Gravity.CENTER_VERTICAL
        orientation = HORIZONTAL
        initWeelView()
        // Each wheel gets weight 1 so the three share the width equally; LayoutParams(lp) gives
        // each view its own copy.
        val lp = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT).apply {
            weight = 1f
        }
        addView(monthWeelView, lp)
        addView(hourWeelView, LayoutParams(lp))
        addView(minuteWeelView, LayoutParams(lp))
        // Changing the day rebuilds the hour list before the hour wheel's onItemSelected is
        // called.
        monthWeelView.setOnItemSelectedListener {
            hourAdapter(it)
            hourWeelView.onItemSelected()
        }
        hourWeelView.setOnItemSelectedListener {
            minuteAdapter(it)
        }
    }

    fun setOptions(options: WheelMonthDayTime.Options) {
        // Rounds the start down to a whole ten minutes and zeroes seconds and milliseconds, so the
        // start minute lines up with the 10-minute step; e.g. 10:37:25 becomes 10:30:00. This
        // changes the caller's Date object in place.
        options.starTime.time = options.starTime.time / 10 / 60 / 1000 * 10 * 60 * 1000
        this.options = options
        rangDates.clear()
        rangDates.addAll(DateTimeUtil.splitDate(options.starTime, options.endTime, Calendar.DAY_OF_YEAR))
        this.mStartDate = options.starTime
        var h = 0
        var m = 0
        monthWeelView.setAdapter(
            TimeAdpter(
                generatorDayData(rangDates, options.pattern),
                options.mCoverItemStrings[0]
            )
        )
        // A preset date is used only if it lies strictly between start and end; otherwise all
        // wheels start at index 0.
        if (options.date != null && options.date!!.before(options.endTime) && options.date!!.after(
                options.starTime
            )
        ) {
            val calendar = Calendar.getInstance()
            calendar.time = options.date!!
            val day = DateTimeUtil.timeInterval(options.date!!, options.starTime, Calendar.DAY_OF_YEAR)
            monthWeelView.currentItem = day
            // On the first day the hour list begins at the start hour, so the index is the hour
            // offset from the start rather than the hour of day.
            h = if (monthWeelView.currentItem == 0) {
                DateTimeUtil.timeInterval(options.date!!, options.starTime, Calendar.HOUR_OF_DAY)
            } else {
                calendar.get(Calendar.HOUR_OF_DAY)
            }
            // Only on the first hour of the first day is the minute list shifted; otherwise index
            // is minute/10, e.g. 47 gives 4.
            m = if (monthWeelView.currentItem == 0 && h == 0) {
                DateTimeUtil.timeInterval(options.date!!, options.starTime, Calendar.MINUTE) / 10
            } else {
                calendar.get(Calendar.MINUTE) / 10
            }
        }

        // Hours must be rebuilt before minutes, since minuteAdapter reads the hour wheel's item
        // count.
        hourAdapter(monthWeelView.currentItem)
        hourWeelView.currentItem = h
        minuteAdapter(hourWeelView.currentItem)
        minuteWeelView.currentItem = m
    }

    /**
     * Builds minute labels for hour index i: the first hour of the first day starts at the start's
     * minute, and the last hour of the last day stops at the end's minute, capped at 50.
     */
    private fun minuteAdapter(i: Int) {
        var mStartMinute = 0
        if (i == 0) {
            val currentItem = monthWeelView.currentItem
            if (currentItem == 0) {
                val calendar = Calendar.getInstance()
                calendar.time = options.starTime
                mStartMinute = Math.max(calendar[Calendar.MINUTE], 0)
            }
        }
        var mEndMinute = 50
        if (i == hourWeelView.adapter.itemsCount - 1 && monthWeelView.adapter.itemsCount - 1 == monthWeelView.currentItem) {
            val calendar = Calendar.getInstance()
            calendar.time = options.endTime
            mEndMinute = Math.min(calendar[Calendar.MINUTE], 50)
        }
        // A clipped list may be shorter than the old selection, so it goes back to index 0.
        if (mStartMinute > 0 || mEndMinute < 50) {
            minuteWeelView.currentItem = 0
        }
        this.mStartMinute = mStartMinute
        minuteWeelView.setAdapter(
            TimeAdpter(
                generatorMinuteData(
                    mStartMinute,
                    mEndMinute
                ), null
            )
        )
    }

    /**
     * Builds hour labels for day index i: day 0 starts at the start's hour and the last day ends
     * at the end's hour; with a single day both limits apply.
     */
    private fun hourAdapter(i: Int) {
        var mStartHour = 0
        if (i == 0) {
            val calendar = Calendar.getInstance()
            calendar.time = options.starTime
            mStartHour = calendar[Calendar.HOUR_OF_DAY]
            hourWeelView.currentItem = 0
        }
        var mEndHour = 23
        if (i == monthWeelView.itemsCount - 1) {
            val calendar = Calendar.getInstance()
            calendar.time = options.endTime
            mEndHour = calendar[Calendar.HOUR_OF_DAY]
            hourWeelView.currentItem = 0
        }
        this.mStartHour = mStartHour
        hourWeelView.setAdapter(
            TimeAdpter(
                generatorHourData(
                    mStartHour,
                    mEndHour
                ), null
            )
        )

    }

    private fun initWeelView(): Unit {
        monthWeelView = FyWheelView(context)
        hourWeelView = FyWheelView(context)
        minuteWeelView = FyWheelView(context)
        // 是否循环
        monthWeelView.setCyclic(false)
        hourWeelView.setCyclic(false)
        minuteWeelView.setCyclic(false)

        monthWeelView.setDividerType(WheelView.DividerType.WRAP)
        hourWeelView.setDividerType(WheelView.DividerType.WRAP)
        minuteWeelView.setDividerType(WheelView.DividerType.WRAP)

        // 条目间距倍数
        monthWeelView.setLineSpacingMultiplier(2.6f)
        hourWeelView.setLineSpacingMultiplier(2.6f)
        minuteWeelView.setLineSpacingMultiplier(2.6f)
        //设置中间字体颜色，及其他项字体颜色
        monthWeelView.setTextColorCenter(Color.BLACK)
        hourWeelView.setTextColorCenter(Color.BLACK)
        minuteWeelView.setTextColorCenter(Color.BLACK)
        monthWeelView.setTextColorOut(Color.GRAY)
        hourWeelView.setTextColorOut(Color.GRAY)
        minuteWeelView.setTextColorOut(Color.GRAY)
        // 设置分割线的颜色
        monthWeelView.setDividerColor(-0x2a2a2b)
        hourWeelView.setDividerColor(-0x2a2a2b)
        minuteWeelView.setDividerColor(-0x2a2a2b)
        // 设置字体大小
        monthWeelView.setTextSize(17f)
        hourWeelView.setTextSize(17f)
        minuteWeelView.setTextSize(17f)


        // 设置分割线的颜色
        monthWeelView.setDividerColor(Color.parseColor("#ECEDEE"))
        hourWeelView.setDividerColor(Color.parseColor("#ECEDEE"))
        minuteWeelView.setDividerColor(Color.parseColor("#ECEDEE"))

        //选中块
        var drawable: Drawable = ContextCompat.getDrawable(context, R.drawable.shape_left_radius_ecedee)!!
        monthWeelView.setCenterDrawable(drawable)

        drawable = ContextCompat.getDrawable(context, R.drawable.shape_center_radius_ecedee)!!
        hourWeelView.setCenterDrawable(drawable)

        drawable = ContextCompat.getDrawable(context, R.drawable.shape_right_radius_ecedee)!!
        minuteWeelView.setCenterDrawable(drawable)
    }

    /**
     * getItem passes each label through the optional cover for display, while indexOf searches the
     * raw strings.
     */
    class TimeAdpter(
        val rangDates: List<String>,
        val mCoverItemString: WheelMonthDayTime.CoverItemString?
    ) : WheelAdapter<String> {
        override fun getItemsCount(): Int {
            return rangDates.size
        }

        override fun getItem(index: Int): String {
            return mCoverItemString?.cover(rangDates[index], index) ?: rangDates[index]
        }

        override fun indexOf(o: String): Int {
            return rangDates.indexOf(o)
        }

    }


    private fun generatorDayData(rangDates: List<Date>, pattern: String): List<String> {
        val datas: MutableList<String> = mutableListOf()
        // Day labels use options.pattern with a Chinese locale for names such as weekdays.
        val sdf = SimpleDateFormat(pattern, Locale.CHINA);
        rangDates.forEach {
            datas.add(sdf.format(it))
        }
        return datas
    }

    /**
     * Returns an empty list when the start hour is after the end hour.
     */
    private fun generatorHourData(startHour: Int, endHour: Int): List<String> {
        val datas: MutableList<String> = mutableListOf()
        if (startHour <= endHour) {
            for (i in startHour..endHour) {
                datas.add(String.format("%02d", i))
            }
        }
        return datas
    }

    /**
     * Steps by 10 from startNum and stops at the last value not above endNum; e.g. 0 to 35 gives
     * 00, 10, 20, 30.
     */
    private fun generatorMinuteData(startNum: Int, endNum: Int): List<String> {
        val datas: MutableList<String> = mutableListOf()
        for (i in startNum..endNum step 10) {
            datas.add(String.format("%02d", i))
        }
        return datas
    }

    /**
     * Rebuilds the selected moment from the rounded start date: hour = mStartHour + hour index,
     * then add the day index, then minute = mStartMinute + 10 × minute index. For example, with
     * day index 1, hour index 3 and minute index 2, mStartHour is 0 for that day, so the result is
     * the next day at 03:20. Seconds stay zero from the rounding.
     */
    val time: Date
        get() {
            val calendar = Calendar.getInstance()
            calendar.time = mStartDate
            calendar[Calendar.HOUR_OF_DAY] = mStartHour + hourWeelView.currentItem
            calendar.add(Calendar.DAY_OF_YEAR, monthWeelView.currentItem)
            calendar[Calendar.MINUTE] = mStartMinute + minuteWeelView.currentItem * 10
            return calendar.time
        }
}
