/*
 * Shows a bottom sheet with three linked wheels for picking a month, a day and an hour between
 * startTime and endTime, and passes the pick to onSelectListener. readyYearAndMouth fills options0
 * with month labels, readyDay fills options1 with the days of one month and readyHour fills
 * options2 with the hours of one day. currentYear holds the start date and is the baseline for two
 * things: the year of month labels that carry no year, and the trimming of days and hours before
 * the start. Turning the month wheel rebuilds the days, which resets the day wheel and rebuilds
 * the hours; turning the day wheel rebuilds the hours. Confirm joins the three current labels into
 * a "yyyy-MM-dd HH:mm" string and parses it.
 */
package com.lanvozo.shipper.page.order.create

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.TimeUtils
import com.lanvozo.shipper.R
import com.lanvozo.shipper.bean.TimeShowEntity
import com.lanvozo.shipper.databinding.DialogDispatcherExpirationDateSelectBinding
import com.lanvozo.shipper.dialog.BaseBottomView
import com.lanvozo.shipper.utils.clickWithTrigger
import java.util.Calendar
import java.util.Date

/**
 * startTime and endTime must be set before the view is built, because initWheelViews dereferences
 * both with !!.
 */
class ExpirationDateSelectDialog : BaseBottomView() {


    private lateinit var viewBind: DialogDispatcherExpirationDateSelectBinding

    // 起始时间，作为当前年月日的基准
    private var currentYear: Date? = null

    var title = ""
    var message = ""
    private var timeShowEntity: TimeShowEntity?=null
    var isTimeDialog=false
    var showYears=false
    var startTime:Date?=null
    var endTime:Date?=null
    /**
     * When set before the view is built, its month, day and hour are looked up by label in the
     * three lists and preselected; when null, the days are built for startTime's month.
     */
    var selectedDate:Date?=null
    /**
     * Month labels: months of the start year appear as "M月" and later years as "yyyy-M月".
     * getCurrentYHStr, getCurrentYHDStr and readyDay tell the two apart by length, since "M月" is
     * only 2 or 3 characters.
     */
    var options0 = arrayListOf<String>()
    /**
     * Each currentItem field tracks its wheel's position from the wheel's listener and is used to
     * index into the matching options list when labels are joined.
     */
    var currentItem0=0
    /**
     * Day labels such as "12日"; in the start month they begin at the start day.
     */
    var options1 = arrayListOf<String>()
    var currentItem1=0
    /**
     * Hour labels such as "14:00前"; the suffix is stripped before parsing.
     */
    var options2 = arrayListOf<String>()
    var currentItem2=0
    var onSelectListener: SelectListener? = null

    @SuppressLint("SetTextI18n")
    override fun doAfterCreateView() {
        if (title.isEmpty()) {
            viewBind.tvTitle.visibility = View.GONE
        } else {
            viewBind.tvTitle.visibility = View.VISIBLE
            viewBind.tvTitle.text = title
        }
        if (message.isEmpty()) {
            viewBind.tvTips.visibility = View.GONE
        } else {
            viewBind.tvTips.visibility = View.VISIBLE
            viewBind.tvTips.text = message
        }
        // If building or parsing the string throws, the trace is printed and the dialog stays
        // open. The two indices passed to the listener are the day and hour wheel positions, not
        // the month.
        viewBind.tvConfirm.clickWithTrigger {
            try {
                val date = TimeUtils.string2Date(getCurrentYHDStr(), "yyyy-MM-dd HH:mm")

                onSelectListener?.onSelectListener(viewBind.wheelOptions1.currentItem, viewBind.wheelOptions2.currentItem, date)
                dismiss()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        viewBind.tvCancel.clickWithTrigger {
            dismiss()
        }
        initWheelViews()
    }
    private fun initWheelViews(){
        viewBind.wheelOptions0.setCyclic(false) // 是否循环
        viewBind.wheelOptions0.setHeightScale(1.0f)
        viewBind.wheelOptions0.setItemsVisible(7) // 设置显示几个条目
        viewBind.wheelOptions0.setTextSize(14f)
        viewBind.wheelOptions0.setDraw2DView(true)
        viewBind.wheelOptions0.setLineSpacingMultiplier(3.0f) // 设置行间距
        viewBind.wheelOptions0.setTextColorCenter(ContextCompat.getColor(requireContext(), R.color.color_ff9b00)) // 设置文字颜色
        viewBind.wheelOptions0.setTextColorOut(ContextCompat.getColor(requireContext(), R.color.text_black_333)) // 设置文字颜色
        viewBind.wheelOptions1.setCyclic(false) // 是否循环
        viewBind.wheelOptions1.setHeightScale(1.0f)
        viewBind.wheelOptions1.setItemsVisible(7) // 设置显示几个条目
        viewBind.wheelOptions1.setTextSize(14f)
        viewBind.wheelOptions1.setDraw2DView(true)
        viewBind.wheelOptions1.setLineSpacingMultiplier(3.0f) // 设置行间距
        viewBind.wheelOptions1.setTextColorCenter(ContextCompat.getColor(requireContext(), R.color.color_ff9b00)) // 设置文字颜色
        viewBind.wheelOptions1.setTextColorOut(ContextCompat.getColor(requireContext(), R.color.text_black_333)) // 设置文字颜色
        viewBind.wheelOptions2.setCyclic(false) // 是否循环
        viewBind.wheelOptions2.setHeightScale(1.0f)
        viewBind.wheelOptions2.setItemsVisible(7) // 设置显示几个条目
        viewBind.wheelOptions2.setDraw2DView(true)
        viewBind.wheelOptions2.setTextSize(14f)
        viewBind.wheelOptions2.setLineSpacingMultiplier(3.0f) // 设置行间距
        viewBind.wheelOptions2.setTextColorCenter(ContextCompat.getColor(requireContext(), R.color.color_ff9b00)) // 设置文字颜色
        viewBind.wheelOptions2.setTextColorOut(ContextCompat.getColor(requireContext(),R.color.text_black_333)) // 设置文字颜色
        // Months are built first because readyDay and readyHour compare against currentYear, which
        // this call sets to startTime.
        readyYearAndMouth(startTime!!, endTime!!)
        var initSelectDate=selectedDate
        if (initSelectDate==null && startTime!=null){
            initSelectDate=startTime
        }
        readyDay(readyDate = initSelectDate)
        readyHour(readyDate = initSelectDate)
        viewBind.wheelOptions0.setCenterDrawable(ContextCompat.getDrawable(requireContext(),R.drawable.shape_left_radius_fff8ee)!!)
        viewBind.wheelOptions1.setCenterDrawable(ContextCompat.getDrawable(requireContext(),R.drawable.shape_center_radius_fff8ee)!!)
        viewBind.wheelOptions2.setCenterDrawable(ContextCompat.getDrawable(requireContext(),R.drawable.shape_right_radius_fff8ee)!!)
        viewBind.wheelOptions0.setDividerColor(ContextCompat.getColor(requireContext(), R.color.transparent))
        viewBind.wheelOptions0.setAdapter(WheelAdapterWithList(options0))//设置选择器数据源
        // The month wheel opens at its first entry; the selectedDate block below may move it.
        currentItem0 = 0
        viewBind.wheelOptions0.setCurrentItem(currentItem0)
        viewBind.wheelOptions0.setOnItemSelectedListener {
            currentItem0 = it
            // Passing a label rather than a Date makes readyDay also reset the day wheel and,
            // through it, the hour wheel.
            readyDay(readyDateStr = options0[it])
        }
        viewBind.wheelOptions1.setDividerColor(ContextCompat.getColor(requireContext(), R.color.transparent))
        // This recomputes the hours for the month at currentItem0 and the first day entry, which
        // replaces the list that readyHour built from initSelectDate above.
        setWheelOption1()
        viewBind.wheelOptions2.setDividerColor(ContextCompat.getColor(requireContext(), R.color.transparent))
        setWheelOption2()
        selectedDate?.run {
            // Date.year counts from 1900, so labels for other years add 1900. indexOf gives -1
            // when a label is not in its list, for example when selectedDate is earlier than the
            // start.
            if (year == currentYear!!.year){
                currentItem0=options0.indexOf("${month+1}月")
            }else{
                currentItem0=options0.indexOf("${year+1900}-${month+1}月")
            }
            currentItem1=options1.indexOf("${date}日")
            currentItem2=options2.indexOf("${hours}:00前")
            viewBind.wheelOptions0.setCurrentItem(currentItem0)
            viewBind.wheelOptions1.setCurrentItem(currentItem1)
            viewBind.wheelOptions2.setCurrentItem(currentItem2)
        }

    }

    /**
     * Binds options1 to the day wheel and resets it to the first day. A later day change rebuilds
     * the hours for that day, and the final call does the same for day index 0.
     */
    private fun setWheelOption1() {
        viewBind.wheelOptions1.setAdapter(WheelAdapterWithList(options1))//设置选择器数据源
        currentItem1 = 0
        viewBind.wheelOptions1.setCurrentItem(currentItem1)
        viewBind.wheelOptions1.setOnItemSelectedListener {
            currentItem1 = it
            readyHour(readyDateStr = getCurrentYHStr(it))
        }
        readyHour(readyDateStr = getCurrentYHStr(0))
    }
    /**
     * Builds a date string for readyHour. For example, "5月" with start year 2024 and day "12日"
     * gives "2024-5-12日", while "2025-3月" with "1日" gives "2025-3-1日".
     */
    private fun getCurrentYHStr(index1:Int): String {
        var result=""
        val yearStr = options0[currentItem0]
        result = if (yearStr.length == 2 || yearStr.length == 3) {
            "${currentYear!!.year + 1900}-${yearStr.replace("月", "")}-${options1[index1]}"
        } else {
            "${yearStr.replace("月", "")}-${options1[index1]}"
        }
        return result
    }
    private fun setWheelOption2(){
        viewBind.wheelOptions2.setAdapter(WheelAdapterWithList(options2))//设置选择器数据源
        currentItem2 = 0
        viewBind.wheelOptions2.setCurrentItem(currentItem2)
        viewBind.wheelOptions2.setOnItemSelectedListener {
            currentItem2 = it
        }
    }
    /**
     * Does the same join for confirm, also stripping 日 and 前, so "5月", "12日" and "14:00前" give
     * "2024-5-12 14:00".
     */
    private fun getCurrentYHDStr(): String {
        var result=""
        val yearStr = options0[currentItem0]
        result = if (yearStr.length == 2 || yearStr.length == 3) {
            "${currentYear!!.year + 1900}-${yearStr.replace("月", "")}-${options1[currentItem1].replace("日", "")} ${options2[currentItem2].replace("前","")}"
        } else {
            "${yearStr.replace("月", "")}-${options1[currentItem1].replace("日", "")} ${options2[currentItem2].replace("前","")}"
        }
        return result
    }

    /**
     * 获取当前的年月
     */
    private fun readyYearAndMouth(startDate: Date,endDate: Date) {
        // Cleared first so that repeated calls don't append duplicates.
        options0.clear()
        currentYear = startDate
        val startYear = startDate.year
        val endYear = endDate.year
        val yearSpanSize = endYear - startYear
        // An endDate in an earlier year than startDate leaves the list empty. When both dates fall
        // in the same year only the first branch runs, so the months run to December.
        if (yearSpanSize >= 0) {
            for (yearG in 0..yearSpanSize) {
                if (yearG==0){
                    // Lists the start month through December with no year prefix; a start in
                    // October (month 9) gives "10月", "11月" and "12月".
                    val mouthSize = 11 -startDate.month
                    for (mouthG in 0..mouthSize){
                        options0.add("${startDate.month+1+mouthG}月")
                    }
                }else if (yearG<yearSpanSize){
                    for (mouthG in 0..11) {
                        // Years between the first and the last get all twelve months, each
                        // labelled with its year.
                        options0.add("${startDate.year+1900+yearG}-${mouthG + 1}月")
                    }
                }else {
                    // The last year lists January up to the month before the end
                    // month, each labelled with the end year, so end month 3 (April) gives "1月" to
                    // "3月"; an end in January adds nothing.
                    val mouthSize = endDate.month-1
                    for (mouthG in 0..mouthSize){
                        options0.add("${endDate.year+1900}-${mouthG+1}月")
                    }
                }
            }
        }
        Log.i("", "")
    }

    /**
     * 获取指定一年，月 的天数日期
     */
    private fun readyDay(readyDate: Date? = null,readyDateStr:String?=null) {
        // Clearing before the early return means a call with neither argument leaves the day list
        // empty.
        options1.clear()
        var current: Date? = null
        if (readyDate != null) {
            current = readyDate
        } else {
            if (readyDateStr.isNullOrEmpty()) {
                return
            }
            // A label with no year belongs to currentYear's year; a prefixed label already holds
            // its year.
            current = if (readyDateStr.length == 2 || readyDateStr.length == 3) {
                TimeUtils.string2Date("${currentYear!!.year + 1900}-${readyDateStr.replace("月", "")}","yyyy-MM")
            } else {
                TimeUtils.string2Date("${readyDateStr.replace("月", "")}","yyyy-MM")
            }
        }
        current?.run {
            currentYear?.let { currentYear ->
                if (month==currentYear.month&&year==currentYear.year){
                    // In the start month the list begins at the start day, so a start on the 30th
                    // of a 31-day month gives "30日" and "31日".
                    val mouthDay = getMonthLastDay(year + 1900, month + 1)
                    if (currentYear.date<=mouthDay){
                        for (day in currentYear.date..mouthDay){
                            options1.add("${day}日")
                        }
                    }
                }else{
                    val mouthDay = getMonthLastDay(year + 1900, month + 1)
                    for (day in 1..mouthDay){
                        options1.add("${day}日")
                    }
                }
            }
            // Only label-driven calls rebind the day wheel; for the Date call from initWheelViews,
            // setWheelOption1 does the binding there.
            if (!readyDateStr.isNullOrEmpty()) {
                setWheelOption1()
            }
        }
    }
    /**
     * 获取选择的小时
     */
    private fun readyHour(readyDate: Date? = null,readyDateStr:String?=null) {
       options2.clear()
        var current: Date? = null
        if (readyDate != null) {
            current = readyDate
        } else if(readyDateStr.isNullOrEmpty()){
            return
        }else{
            // The month and day suffixes are stripped so that "2024-5-12日" is parsed with the
            // yyyy-MM-dd pattern.
            current=TimeUtils.string2Date("${readyDateStr.replace("月", "").replace("日","")}","yyyy-MM-dd")
        }
        current?.run {
            currentYear?.let { currentYear ->
                val lessHour=if (this.date == currentYear.date&&month==currentYear.month&&year==currentYear.year){
                    // On the start day only hours after the start hour are offered: a 14:30 start
                    // gives "15:00前" through "23:00前", and a start in hour 23 gives none.
                    currentYear.hours+1
                }else{
                    0
                }

                for (h in lessHour..23){
                    options2.add("${h}:00前")
                }
            }
            // As in readyDay, only label-driven calls rebind the hour wheel.
            if (!readyDateStr.isNullOrEmpty()) {
                setWheelOption2()
            }
        }
    }
    /**
     * 获取指定月份最后一天
     */
    fun getMonthLastDay(year: Int,month: Int): Int {
        // Sets day 1, then rolls back one day. roll wraps within the month without changing MONTH
        // or YEAR, so year 2024, month 2 gives 29.
        val cal = Calendar.getInstance()
        //设置年份
        cal[Calendar.YEAR] = year
        //设置月份
        cal[Calendar.MONTH] = month - 1
        //设为当月第一天，再回滚到当月最后一天
        cal[Calendar.DAY_OF_MONTH] = 1
        cal.roll(Calendar.DAY_OF_MONTH, -1)
        return cal[Calendar.DAY_OF_MONTH]
    }

    /**
     * Receives the day and hour wheel positions and the parsed date.
     */
    interface SelectListener {
        fun onSelectListener(midIndex: Int, largeIndex: Int,selectDate:Date?)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // viewBind is lateinit and assigned only here, so every method that touches the views
        // depends on this having run first.
        viewBind = DialogDispatcherExpirationDateSelectBinding.inflate(inflater, container, false)
        return viewBind.root
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_dispatcher_expiration_date_select
    }

}
