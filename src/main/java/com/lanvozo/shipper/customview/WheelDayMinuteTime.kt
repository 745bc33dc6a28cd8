/*
 * Builds a three-wheel picker of day, hour and 10-minute step within a time range taken from
 * WheelMonthDayTime.Options, and turns the chosen indices back into a Date. setOptions must run
 * first. It fills the day wheel and selects the preset date if that date lies strictly inside the
 * range. It then rebuilds the hour list and after that the minute list. Picking a day rebuilds the
 * hours, and picking an hour rebuilds the minutes. As a result, only the first day starts at the
 * range's start hour, and only the last hour of the last day ends at the range's end minute.
 * getTime adds the wheel indices back onto the start date.
 */
package com.lanvozo.shipper.customview

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.graphics.Color
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.contrarywind.adapter.WheelAdapter
import com.contrarywind.view.WheelView
import com.lanvozo.shipper.R
import com.lanvozo.shipper.utils.DateTimeUtil
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.math.min

class WheelDayMinuteTime : LinearLayout {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attr:AttributeSet?) : this(context, attr, 0)
    /**
     * Each wheel gets weight 1 in a copy of the same params, so the three split the leftover width
     * equally.
     */
    constructor(context: Context, attr:AttributeSet?, defStyleAttr:Int): super(context, attr, defStyleAttr) {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        initWeelView()
        val params = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT)
        params.weight = 1f
        this.addView(monthWeelView,params)
        this.addView(hourWeelView, LayoutParams(params))
        this.addView(minuteWeelView, LayoutParams(params))

        // A new day changes the hour range, so the hour list is rebuilt and the hour wheel's
        // selection is fired again so that the minutes are rebuilt too.
        monthWeelView.setOnItemSelectedListener {
            hourAdapter(it)
            hourWeelView.onItemSelected()
        }
        hourWeelView.setOnItemSelectedListener {
            minuteAdapter(it)
        }
    }

    /**
     * Minutes run from 0 in steps of 10 up to 50. On the last hour of the last day they stop at
     * the end time's minute, capped at 50; for example, an end time of 18:37 gives 00, 10, 20, 30.
     * The index is the hour wheel's item, not an hour of day. The minute wheel is reset to 0 there
     * so its old index cannot point past the shorter list.
     */
    private fun minuteAdapter(index: Int) {
        var endMinute = 50
        if(index == hourWeelView.adapter.itemsCount - 1) {
            //选中的是最后一个小时
            val monthlastIndex = monthWeelView.adapter.itemsCount - 1
            if(monthlastIndex == monthWeelView.currentItem) {
                //选中的是范围内的最后一天
                val endCallendar = Calendar.getInstance()
                endCallendar.time = options.endTime
                endMinute = endCallendar.get(Calendar.MINUTE)
                //越界处理
                endMinute = min(endMinute, 50)
                minuteWeelView.currentItem = 0
            }
        }
        minuteWeelView.adapter = TimeAdpter(generatorMinuteData(0, endMinute), null)
    }

    private lateinit var mStartDate: Date

    /**
     * Hour of day that the hour wheel's item 0 stands for; getTime adds the hour index to it.
     */
    private var mStartHour = 0

    /**
     * On the first day the hours start at the range's start hour, and on the last day they end at
     * its end hour; any other day lists 0 to 23. For a single-day range both limits apply. The
     * hour wheel is reset to item 0 whenever a limit applies, so its old index cannot point past
     * the new list.
     */
    private fun hourAdapter(index: Int) {
        var startHour = 0
        if(index == 0) {
            //范围内的第一天
            val startCallendar = Calendar.getInstance()
            startCallendar.time = options.starTime
            startHour = startCallendar.get(Calendar.HOUR_OF_DAY)
            hourWeelView.currentItem = 0
        }
        var endHour = 23
        if(index == monthWeelView.itemsCount - 1) {
            //范围内的最后一天
            val endCallendar = Calendar.getInstance()
            endCallendar.time = options.endTime
            endHour = endCallendar.get(Calendar.HOUR_OF_DAY)
            hourWeelView.currentItem = 0
        }
        mStartHour = startHour
        hourWeelView.adapter = TimeAdpter(generatorHourData(startHour, endHour), null)
    }

    private lateinit var monthWeelView : FyWheelView
    private lateinit var hourWeelView : FyWheelView
    private lateinit var minuteWeelView : FyWheelView

    private fun initWeelView() {
        monthWeelView = FyWheelView(context)
        hourWeelView = FyWheelView(context)
        minuteWeelView = FyWheelView(context)
        monthWeelView.setCyclic(false)
        hourWeelView.setCyclic(false)
        minuteWeelView.setCyclic(false)
        monthWeelView.dividerType = WheelView.DividerType.WRAP
        hourWeelView.dividerType = WheelView.DividerType.WRAP
        minuteWeelView.dividerType = WheelView.DividerType.WRAP
        monthWeelView.setLineSpacingMultiplier(2.6f)
        hourWeelView.setLineSpacingMultiplier(2.6f) // 设置间距倍数,根据字体自行设置间距
        minuteWeelView.setLineSpacingMultiplier(2.6f) // 设置间距倍数,根据字体自行设置间距
        monthWeelView.setTextColorCenter(Color.BLACK)
        hourWeelView.setTextColorCenter(Color.BLACK)
        minuteWeelView.setTextColorCenter(Color.BLACK)
        monthWeelView.setTextColorOut(Color.GRAY)
        hourWeelView.setTextColorOut(Color.GRAY)
        minuteWeelView.setTextColorOut(Color.GRAY)
        monthWeelView.setDividerColor(0xffd5d5d5.toInt())
        hourWeelView.setDividerColor(0xffd5d5d5.toInt())
        minuteWeelView.setDividerColor(0xffd5d5d5.toInt())
        monthWeelView.setTextSize(17f)
        hourWeelView.setTextSize(17f)
        minuteWeelView.setTextSize(17f)
        monthWeelView.dividerColor = Color.parseColor("#ECEDEE")
        hourWeelView.dividerColor = Color.parseColor("#ECEDEE")
        minuteWeelView.dividerColor = Color.parseColor("#ECEDEE")
        monthWeelView.setCenterDrawable(ContextCompat.getDrawable(context, R.drawable.shape_left_radius_ecedee)!!)
        hourWeelView.setCenterDrawable(ContextCompat.getDrawable(context, R.drawable.shape_center_radius_ecedee)!!)
        minuteWeelView.setCenterDrawable(ContextCompat.getDrawable(context, R.drawable.shape_right_radius_ecedee)!!)
    }

    /**
     * Formats each date with the given pattern in the Chinese locale, giving one label per day
     * item in the same order as the dates.
     */
    private fun generatorDayData(rangDates: List<Date>, pattern: String): List<String>
    {
        val dateFormat = SimpleDateFormat(pattern, Locale.CHINA)
        val dataFills = ArrayList<String>(rangDates.size)
        for (item in rangDates)
        {
            dataFills.add(dateFormat.format(item))
        }
        return dataFills
    }

    /**
     * Inclusive range, zero-padded to two digits; a start above the end gives an empty list.
     */
    private fun generatorHourData(start: Int, end: Int): List<String> {
        val dataFills = ArrayList<String>()
        for (index in start..end)
        {
            dataFills.add(String.format("%02d", index))
        }
        return dataFills
    }

    private fun generatorMinuteData(start: Int, end: Int): List<String> {
        val dataFills = ArrayList<String>()
        // The step of 10 matches getTime, which multiplies the minute index by 10.
        for (index in start..end step 10)
        {
            dataFills.add(String.format("%02d", index))
        }
        return dataFills
    }

    /**
     * Wheel adapter over a fixed list of labels. When a CoverItemString is given, getItem shows
     * its result for the label and index instead of the raw label, while indexOf still searches
     * the raw labels.
     */
    class TimeAdpter(val rangDates: List<String>, val mCoverItemString: WheelMonthDayTime.CoverItemString?):
        WheelAdapter<String> {

        override fun getItemsCount(): Int {
            return rangDates.size
        }

        override fun getItem(index: Int): String {
            return mCoverItemString?.cover(rangDates[index], index)?: rangDates[index]

        }

        override fun indexOf(o: String): Int {
            return rangDates.indexOf(o)
        }

    }



    private lateinit var options: WheelMonthDayTime.Options

    private val rangDates = ArrayList<Date>()

    /**
     * Requires setOptions first, since mStartDate is lateinit. The hour is the first listed hour
     * plus the hour index, days are added after that, and the minute is the index times 10.
     * Seconds and milliseconds stay as in the start date. For example, a start of 09:40 with day
     * index 0, hour index 3 and minute index 2 gives 12:20 that day.
     */
    fun getTime(): Date {
        val calendar = Calendar.getInstance()
        calendar.time = mStartDate
        calendar.set(Calendar.HOUR_OF_DAY, mStartHour + hourWeelView.currentItem)
        calendar.add(Calendar.DAY_OF_YEAR, monthWeelView.currentItem)
        calendar.set(Calendar.MINUTE, minuteWeelView.currentItem * 10)
        return calendar.time
    }

    /**
     * The preset date is used only when it is strictly between the start and end times; otherwise
     * the hour and minute indices stay 0.
     */
    fun setOptions(options: WheelMonthDayTime.Options) {
        this.options = options

        rangDates.clear()
        rangDates.addAll(DateTimeUtil.splitDate(options.starTime, options.endTime, Calendar.DAY_OF_YEAR))
        mStartDate = options.starTime
        // Only the first cover entry is used, for the day labels; the hour and minute adapters get
        // none.
        monthWeelView.adapter = TimeAdpter(generatorDayData(rangDates, options.pattern), options.mCoverItemStrings[0])

        var hourIndex = 0
        var minuteIndex = 0
        if(options.date != null && options.date!!.let { it.before(options.endTime) && it.after(options.starTime) }) {
            val date = options.date!!
            val callendar = Calendar.getInstance()
            callendar.time = date
            val monthIndex = DateTimeUtil.timeInterval(date, options.starTime, Calendar.DAY_OF_YEAR)
            monthWeelView.currentItem = monthIndex
            // Day 0's hour list begins at the start hour, so its index is the hours since the
            // start time. Later days list 0 to 23, so their index is the hour of day itself.
            hourIndex = if(monthWeelView.currentItem == 0) {
                DateTimeUtil.timeInterval(date, options.starTime, Calendar.HOUR_OF_DAY)
            } else {
                callendar.get(Calendar.HOUR_OF_DAY)
            }
            minuteIndex = callendar.get(Calendar.MINUTE) / 10
        }

        // The adapters are rebuilt before the indices are set, because hourAdapter and
        // minuteAdapter can reset the current items to 0.
        hourAdapter(monthWeelView.currentItem)
        hourWeelView.currentItem = hourIndex

        minuteAdapter(hourWeelView.currentItem)
        minuteWeelView.currentItem = minuteIndex
    }
}
