/*
 * A two-wheel picker for a day and an hour: the left wheel lists each day from a start date to an
 * end date, formatted with a pattern, and the right wheel lists two-digit hours. setOptions must
 * run first, because it splits the range into days, fills both wheels and preselects options.date.
 * Picking the first day limits the hour wheel to the start hour and later, while any other day
 * offers all 24 hours. getTime builds the chosen Date from mStartDate, the day index and
 * mStartHour plus the hour index.
 */
package com.lanvozo.shipper.customview

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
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

class WheelMonthDayTime(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) :
    LinearLayout(context, attrs, defStyleAttr) {
    

    /**
     * The selection listener and setOptions read this lateinit field, so setOptions must be called
     * before any day is selected.
     */
    private lateinit var options: Options
    private val rangDates = ArrayList<Date>() //开始时间到结束时间之间按天拆分的日期
    private lateinit var mStartDate: Date //唯一选择数据开始时间
    private lateinit var monthWeelView: FyWheelView
    private lateinit var hourWeelView: FyWheelView
    /**
     * This is the hour shown at index 0 of the hour wheel, so getTime and the preselection turn an
     * index back into an hour. For example, a start hour of 14 with index 3 gives hour 17.
     */
    private var mStartHour = 0

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    init {
        gravity = Gravity.CENTER_VERTICAL
        orientation = HORIZONTAL

        initWeelView()

        val params = LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        params.weight = 1f
        addView(monthWeelView, params)

        // Each wheel gets its own copy of the params with weight 1, so the two wheels share the
        // width equally.
        addView(hourWeelView, LayoutParams(params))

        monthWeelView.setOnItemSelectedListener { index ->
            if (index == 0) {
                //如果月数据选择的第一个位置 将小时控件数据初始化为从开始时间的小时起的数据
                val calendar = Calendar.getInstance()
                // The hour of the first split date decides where the hour list of the first day
                // begins.
                calendar.time = rangDates[0]
                val hourData = generatorHourData(calendar.get(Calendar.HOUR_OF_DAY))
                val adapter =
                    TimeAdpter(
                        hourData,
                        options.mCoverItemStrings[1]
                    )
                val itemsCount = adapter.itemsCount
                // The index is reset before the shorter adapter is set. For example, start hour 20
                // gives 4 items, so index 10 falls back to 0 ("20").
                if (itemsCount <= hourWeelView.currentItem) {
                    hourWeelView.currentItem = 0
                }
                hourWeelView.adapter = adapter

            } else {
                // A 24-item adapter already lists every hour, so it is kept. Otherwise a full list
                // is built from hour 0 and the current index is kept, which now means hour 0 plus
                // that index.
                if (hourWeelView.adapter.itemsCount != 24) {
                    //避免跨度选择的时候每次都进行赋值  加多一层判断
                    val hourData = generatorHourData(0)
                    val adapter =
                        TimeAdpter(
                            hourData,
                            options.mCoverItemStrings[1]
                        )
                    hourWeelView.adapter = adapter

                }
            }
        }

    }

    private fun initWeelView() {
        monthWeelView = FyWheelView(context)
        hourWeelView = FyWheelView(context)

        monthWeelView.setCyclic(false)
        hourWeelView.setCyclic(false)

        monthWeelView.setDividerType(WheelView.DividerType.WRAP)
        hourWeelView.setDividerType(WheelView.DividerType.WRAP)

        monthWeelView.setLineSpacingMultiplier(2.6f)
        hourWeelView.setLineSpacingMultiplier(2.6f)

        monthWeelView.setTextColorCenter(Color.BLACK)
        hourWeelView.setTextColorCenter(Color.BLACK)

        monthWeelView.setTextColorOut(Color.GRAY)
        hourWeelView.setTextColorOut(Color.GRAY)

        monthWeelView.setDividerColor(0xffD5D5D5.toInt())
        hourWeelView.setDividerColor(0xffD5D5D5.toInt())

        monthWeelView.setTextSize(17f)
        hourWeelView.setTextSize(17f)

        monthWeelView.setDividerColor(Color.parseColor("#ECEDEE"))
        hourWeelView.setDividerColor(Color.parseColor("#ECEDEE"))
        val leftDrawable =
            ContextCompat.getDrawable(context, R.drawable.shape_left_radius_ecedee)!!
        monthWeelView.setCenterDrawable(leftDrawable)

        val rightDrawable =
            ContextCompat.getDrawable(context, R.drawable.shape_right_radius_ecedee)!!
        hourWeelView.setCenterDrawable(rightDrawable)


    }

    /**
     * Each date becomes one label with the Locale.CHINA format, in the same order as rangDates, so
     * a wheel index equals the day offset from the start.
     */
    private fun generatorDayData(rangDates: List<Date>, pattern: String): List<String> {
        val dateFormat = SimpleDateFormat(pattern, Locale.CHINA)
        val list = ArrayList<String>()
        for (it in rangDates) {
            list.add(dateFormat.format(it))
        }
        return list
    }

    //根据参数小时生成小时数据
    private fun generatorHourData(startHour: Int): List<String> {
        // Both callers rely on this side effect, so getTime always uses the start hour of the list
        // built last.
        this.mStartHour = startHour
        val list = ArrayList<String>()
        // A start hour of 0 gives 24 entries, "00" to "23". A start of 22 gives "22" and "23".
        for (i in startHour until 24) {
            val hour = String.format(
                "%02d",
                i
            )
            list.add(hour)
        }
        return list
    }


    fun setOptions(options: Options) {
        this.options = options
        // Clearing first stops a repeated setOptions from adding days to the old range.
        rangDates.clear()
        rangDates.addAll(DateTimeUtil.splitDate(options.starTime, options.endTime, Calendar.DAY_OF_YEAR))
        mStartDate = options.starTime
        monthWeelView.setAdapter(
            TimeAdpter(
                generatorDayData(rangDates, options.pattern),
                options.mCoverItemStrings[0]
            )
        )
        // Only a date strictly between the two bounds moves the day wheel. A date equal to either
        // bound, or outside the range, leaves the current item as it is.
        if (options.date != null && options.date.before(options.endTime) && options.date.after(
                options.starTime
            )
        ) {
            // The count of days from the start is the wheel index. For example, a date two days
            // after the start selects position 2.
            val position = DateTimeUtil.timeInterval(
                options.date,
                options.starTime,
                Calendar.DAY_OF_YEAR
            )
            monthWeelView.currentItem = position
        }

        //出始化小时
        var startHour = 0;
        // Only the first day is limited by the start hour, and every other day starts at hour 0.
        if (monthWeelView.currentItem == 0) {
            Calendar.getInstance()
                .let {
                    it.time = rangDates[monthWeelView.currentItem]
                    startHour = it.get(Calendar.HOUR_OF_DAY)
                }
        }

        hourWeelView.setAdapter(
            TimeAdpter(
                generatorHourData(startHour),
                options.mCoverItemStrings[1]
            )
        )
        if (options.date != null) {
            Calendar.getInstance()
                .let {
                    it.time = options.date
                    val hour = it.get(Calendar.HOUR_OF_DAY)
                    // The offset from the first listed hour is clamped at 0 for earlier hours. For
                    // example, start hour 9 and a date hour of 14 select index 5.
                    hourWeelView.currentItem = (hour - mStartHour).coerceAtLeast(0)
                }
        }
    }

    //获取选择时间
    fun getTime(): Date {
        val calendar = Calendar.getInstance()
        calendar.time = mStartDate
        // Minutes and seconds stay as they are in mStartDate. A start at 14:30 with hour index 3
        // on day index 0 gives 17:30 on the start day.
        calendar.set(Calendar.HOUR_OF_DAY, mStartHour + hourWeelView.currentItem)
        // The days are added after the hour is set, so the chosen hour is kept when the date moves
        // forward.
        calendar.add(Calendar.DAY_OF_YEAR, monthWeelView.currentItem)
        return calendar.time
    }

    class TimeAdpter(val rangDates: List<String>, val mCoverItemString: CoverItemString?) :
        WheelAdapter<String> {

        override fun getItemsCount(): Int {
            return rangDates.size
        }

        override fun getItem(index: Int): String {

            if (mCoverItemString != null) {
                // A null from cover keeps the raw label, and any other value replaces it at that
                // position.
                val item = mCoverItemString.cover(rangDates[index], index)
                if (item != null) {
                    return item
                }
            }
            return rangDates[index]
        }

        /**
         * The search matches raw strings and not the covered labels.
         */
        override fun indexOf(o: String): Int {
            return rangDates.indexOf(o)
        }
    }

    /**
     * The entry at index 0 of mCoverItemStrings covers the day wheel and the entry at index 1
     * covers the hour wheel, so the array needs at least two slots.
     */
    data class Options(
        val starTime: Date,
        val endTime: Date,
        val date: Date? = null,
        val pattern: String = "yyyy-MM-dd",
        //定制itemString 根据子条目字符串在确定位置替换成定制的字符串
        val mCoverItemStrings: Array<CoverItemString?> = arrayOfNulls<CoverItemString>(2) // 得到 Java 中的 null

    )


    interface CoverItemString {
        fun cover(str: String, index: Int): String?
    }

}
