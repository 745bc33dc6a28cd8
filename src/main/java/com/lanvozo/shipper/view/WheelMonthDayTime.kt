/*
 * A two-wheel picker in a horizontal layout: the left wheel lists each day from splitDate between
 * the start and end times, and the right wheel lists hours. setOptions must run before the wheels
 * are read, because it sets options and mStartDate, builds both adapters and preselects
 * options.date when that date falls strictly between start and end. Choosing the first day limits
 * the hours so they begin at the hour of the first range date. Choosing any other day shows 00 to
 * 23. getTime rebuilds a Date from mStartDate, the day index and mStartHour plus the hour index.
 */
package com.lanvozo.shipper.view

import android.content.Context
import android.graphics.Color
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

/**
 * 日期 天 小时滚轮选择器
 * @property options: WheelMonthDayTime.Options
 * @property rangDates ArrayList<Date>
 * @property mStartHour Int
 * @property mStartDate Date
 * @property hourWeelView FyWheelView
 * @property monthWeelView FyWheelView
 */

class WheelMonthDayTime @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Entry 0 of mCoverItemStrings decorates day labels and entry 1 decorates hour labels; a null
     * entry shows the raw text.
     */
    data class Options(
        var starTime: Date,
        val endTime: Date,
        val date: Date? = null,
        val pattern: String = "yyyy-MM-dd",
        val mCoverItemStrings: Array<CoverItemString?> = arrayOfNulls(2) // 0:日期修饰， 1:小时修饰
    )

    private lateinit var options: Options
    private var rangDates = ArrayList<Date>()
    /**
     * This is the hour value at hour index 0. Every generatorHourData call overwrites it, so
     * getTime follows whichever hour adapter was built last.
     */
    private var mStartHour = 0
    private lateinit var mStartDate: Date
    private lateinit var hourWeelView: FyWheelView
    private lateinit var monthWeelView: FyWheelView

    init {
        gravity = Gravity.CENTER_VERTICAL
        orientation = HORIZONTAL
        initWeelView()
        var params = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT)
        params.weight = 1f
        addView(monthWeelView, params)
        addView(hourWeelView, LayoutParams(params))
        monthWeelView.setOnItemSelectedListener {
            // Index 0 is the first day, whose hours begin at the hour of rangDates[0] instead of
            // midnight.
            if (it == 0) {
                // 第一天的小时从起始时间的小时开始
                val cal = Calendar.getInstance()
                cal.time = rangDates[0]
                val adapter = TimeAdpter(generatorHourData(cal.get(Calendar.HOUR_OF_DAY)), options.mCoverItemStrings[1])
                // If the start hour is 18, the list holds 6 items (18 to 23), so a selected index
                // of 10 is reset to 0 before the shorter adapter is set.
                if (adapter.itemsCount <= hourWeelView.getCurrentItem()) {
                    hourWeelView.setCurrentItem(0)
                }
                hourWeelView.adapter = adapter
            } else {
                // The list is rebuilt only when it is not already the full 24 hours;
                // generatorHourData(0) also resets mStartHour to 0.
                if (hourWeelView.adapter.itemsCount != 24) {
                    hourWeelView.adapter = TimeAdpter(generatorHourData(0), options.mCoverItemStrings[1])
                }
            }
        }
    }


    private fun initWeelView() {
        monthWeelView = FyWheelView(context)
        hourWeelView = FyWheelView(context)

        monthWeelView.setCyclic(false)
        hourWeelView.setCyclic(false)

        monthWeelView.setDividerType(
            WheelView.DividerType.WRAP
        )
        hourWeelView.setDividerType(WheelView.DividerType.WRAP)
        monthWeelView.setLineSpacingMultiplier(2.6f)
        hourWeelView.setLineSpacingMultiplier(2.6f)
        monthWeelView.setTextColorCenter(Color.BLACK)
        hourWeelView.setTextColorCenter(Color.BLACK)
        monthWeelView.setTextColorOut(Color.GRAY)
        hourWeelView.setTextColorOut(Color.GRAY)
        monthWeelView.setDividerColor(-0x2A2A2B)
        hourWeelView.setDividerColor(-0x2A2A2B)
        monthWeelView.setTextSize(17f)
        hourWeelView.setTextSize(17f)


        monthWeelView.setDividerColor(Color.parseColor("#ECEDEE"))
        hourWeelView.setDividerColor(Color.parseColor("#ECEDEE"))

        // The !! throws if the drawable cannot be loaded. The day wheel gets a left-rounded center
        // shape and the hour wheel gets a right-rounded one.
        var drawable = ContextCompat.getDrawable(context, R.drawable.shape_left_radius_ecedee)!!
        monthWeelView.setCenterDrawable(drawable)
        drawable = ContextCompat.getDrawable(context, R.drawable.shape_right_radius_ecedee)!!
        hourWeelView.setCenterDrawable(drawable)


    }

    /**
     * 生成数据 @WheelView
     * ext => "周一 8-12号" pattern = "E M-d"
     */
    private fun generatorDayData(rangDates: List<Date>, pattern: String): List<String> {
        // Locale.CHINA controls locale-dependent fields such as the weekday name from "E".
        val formatter = SimpleDateFormat(pattern, Locale.CHINA)
        return rangDates.map {
            formatter.format(it)
        }
    }

    /**
     * 生成数据 @WheelView
     * ext => "18"
     */
    private fun generatorHourData(startHour: Int): List<String> {
        // This side effect is what getTime and setOptions use to turn an hour index back into an
        // hour.
        mStartHour = startHour
        val rangDates = ArrayList<String>()
        // A start hour of 18 gives "18" through "23"; a start hour of 24 or more gives an empty
        // list.
        for (i in startHour until 24) {
            rangDates.add("%02d".format(i))
        }
        return rangDates
    }

    fun setOptions(options: Options) {
        this.options = options
        rangDates.clear()
        // The hour of rangDates[0] later bounds the first day's hour list.
        rangDates.addAll(DateTimeUtil.splitDate(options.starTime, options.endTime, Calendar.DAY_OF_YEAR))
        mStartDate = options.starTime
        var startHour = 0

        monthWeelView.adapter = TimeAdpter(generatorDayData(rangDates, options.pattern), options.mCoverItemStrings[0])

        // Both comparisons are strict, so a date equal to the start or end time is not
        // preselected.
        if (options.date != null && options.date.before(options.endTime) && options.date.after(options.starTime)) {

            // The day difference from the start is used directly as the day wheel's index.
            val timeInterval = DateTimeUtil.timeInterval(options.date, options.starTime, Calendar.DAY_OF_YEAR)

            monthWeelView.setCurrentItem(timeInterval)
        }

        // This branch runs when no date was preselected or the date lands on the first day.
        if (monthWeelView.getCurrentItem() == 0) {
            val calendar = Calendar.getInstance()
            calendar.time = rangDates[monthWeelView.getCurrentItem()]
            startHour = calendar.get(Calendar.HOUR_OF_DAY)
        }

        hourWeelView.adapter = TimeAdpter(generatorHourData(startHour), options.mCoverItemStrings[1])

        if (options.date != null && options.date.before(options.endTime) && options.date.after(options.starTime)) {
            val calendar = Calendar.getInstance()
            calendar.time = options.date
            val hour = calendar.get(Calendar.HOUR_OF_DAY)
            // If mStartHour is 18 and the date's hour is 20, index 2 is selected.
            hourWeelView.setCurrentItem(hour - mStartHour)
        }
    }

    /**
     * The minutes and seconds come from mStartDate. For example, a start of 14:30 with day index 2
     * and hour 9 gives 09:30 two days later.
     */
    fun getTime(): Date {
        val cal = Calendar.getInstance()
        cal.time = mStartDate
        cal.set(Calendar.HOUR_OF_DAY, mStartHour + hourWeelView.getCurrentItem())
        cal.add(Calendar.DAY_OF_YEAR, monthWeelView.getCurrentItem())
        return cal.time
    }


    /**
     * The method receives the raw label and its index and returns the text to display.
     */
    interface CoverItemString {
        fun cover(str: String, index: Int): String
    }


    class TimeAdpter(
        val rangDates: List<String>,
        val mCoverItemString: CoverItemString?
    ) : WheelAdapter<String> {

        override fun getItem(index: Int): String {
            return mCoverItemString?.cover(rangDates[index], index) ?: rangDates[index]
        }

        override fun getItemsCount(): Int {
            return rangDates.size
        }

        /**
         * The lookup searches the raw labels, not the decorated text that getItem returns.
         */
        override fun indexOf(o: String): Int {
            return rangDates.indexOf(o)
        }
    }

}
