/*
 * A bottom-sheet dialog with one or two linked wheel pickers. The wheels take their items from
 * caller-supplied string lists or, in time mode, from hour slots that calculateTime builds between
 * startTime and endTime. The public fields must be set before doAfterCreateView runs, because it
 * reads them once to fill the title, the tips and the wheels. Scrolling the first wheel rebuilds
 * the second wheel from options2 at that position. Confirm passes both wheel positions to
 * onSelectListener, plus the parsed Date in time mode, and then dismisses the dialog.
 */
package com.lanvozo.shipper.page.order.create

import android.view.View
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.TimeUtils
import com.lanvozo.shipper.R
import com.lanvozo.shipper.bean.TimeShowEntity
import com.lanvozo.shipper.databinding.DialogDispatcherSelectBinding
import com.lanvozo.shipper.dialog.BaseBottomView
import com.lanvozo.shipper.utils.clickWithTrigger
import com.lanvozo.shipper.utils.viewBinding
import java.util.Date

class NormalSelectDialog : BaseBottomView() {

    private val viewBind by viewBinding(DialogDispatcherSelectBinding::bind)

    var title: String = ""
    var message: String = ""
    var onSelectListener: SelectListener? = null
    /**
     * Shown in the first wheel; in time mode it is replaced by calculateTime's display day labels.
     */
    var options1: List<String>? = null//数据1
    /**
     * options2[i] is the list shown in the second wheel while item i of the first wheel is
     * selected; when null only the first wheel is shown.
     */
    var options2: List<List<String>>? = null//数据2
    /**
     * When true, initWheelViews overwrites options1 and options2, and both startTime and endTime
     * must be set with endTime not before startTime, or the wheels get no adapters.
     */
    var isTimeDialog = false//是否是时间选择器
    var showYears = false

    var startTime: Date? = null
    var endTime: Date? = null
    /**
     * Time mode only: preselects the day and hour slot that match this date formatted with
     * TIME_FORMAT; a part that does not match falls back to index 0.
     */
    var selectedDate: Date? = null
    /**
     * Initial wheel positions; in time mode they are recomputed from selectedDate when it is set.
     */
    var currentItem1 = 0
    var currentItem2 = 0
    /**
     * Keeps the raw day strings and hour slots that confirm uses to rebuild the chosen time; null
     * until initWheelViews runs in time mode.
     */
    private var timeShowEntity: TimeShowEntity? = null

    companion object {
        /**
         * Shared with calculateTime; confirm and the preselection both split on the single space
         * between the date part and the time part.
         */
        const val TIME_FORMAT = "yyyy-MM-dd HH:mm"
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_dispatcher_select
    }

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

        viewBind.tvConfirm.clickWithTrigger {
            try {
                if (isTimeDialog) {
                    // Joins the raw day with the hour slot minus its "前" suffix, so an hour slot
                    // "14:00前" gives "<day> 14:00". An out-of-range index throws into the catch
                    // below, and then neither the listener call nor the dismiss happens.
                    val picUpTime = TimeUtils.string2Date(
                        "${timeShowEntity?.dayList?.get(viewBind.wheelOptions1.currentItem)} ${
                            timeShowEntity?.hourList?.get(viewBind.wheelOptions1.currentItem)
                                ?.get(viewBind.wheelOptions2.currentItem)?.replace("前", "")
                        }", TIME_FORMAT
                    )

                    onSelectListener?.onSelectListener(
                        viewBind.wheelOptions1.currentItem,
                        viewBind.wheelOptions2.currentItem,
                        picUpTime
                    )
                } else {
                    onSelectListener?.onSelectListener(
                        viewBind.wheelOptions1.currentItem,
                        viewBind.wheelOptions2.currentItem
                    )
                }
                // Reached only if the listener returns without throwing.
                dismiss()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        viewBind.tvCancel.clickWithTrigger { dismiss() }

        initWheelViews()
    }

    private fun initWheelViews() {
        viewBind.wheelOptions1.cyclic = false
        viewBind.wheelOptions1.heightScale = 1f
        viewBind.wheelOptions1.itemsVisible = 7
        // 设置文字大小
        viewBind.wheelOptions1.setTextSize(14f)
        viewBind.wheelOptions1.setDraw2DView(true)
        viewBind.wheelOptions1.setLineSpacingMultiplier(3f)

        viewBind.wheelOptions1.setTextColorCenter(ContextCompat.getColor(requireContext(), R.color.color_ff9b00))
        viewBind.wheelOptions1.setTextColorOut(ContextCompat.getColor(requireContext(), R.color.text_black_333))

        viewBind.wheelOptions2.cyclic = false
        viewBind.wheelOptions2.heightScale = 1f
        viewBind.wheelOptions2.itemsVisible = 7
        viewBind.wheelOptions2.setDraw2DView(true)
        // 设置文字大小
        viewBind.wheelOptions2.setTextSize(14f)
        viewBind.wheelOptions2.setLineSpacingMultiplier(3f)

        viewBind.wheelOptions2.setTextColorCenter(ContextCompat.getColor(requireContext(), R.color.color_ff9b00))
        viewBind.wheelOptions2.setTextColorOut(ContextCompat.getColor(requireContext(), R.color.text_black_333))

        // In time mode, a missing or reversed range returns before any adapter is set, which
        // leaves both wheels empty.
        if (isTimeDialog) {
            if (startTime == null) return
            if (endTime == null) return
            if (endTime!!.time < startTime!!.time) return
        }

        if (isTimeDialog) {
            timeShowEntity = calculateTime(startTime, endTime, showYears)
            options1 = timeShowEntity?.showDayList
            options2 = timeShowEntity?.showHourList
            if (selectedDate != null) {
                val dateStr = TimeUtils.date2String(selectedDate, TIME_FORMAT)
                val strArray = dateStr.split(" ").toTypedArray()
                // The formatted selectedDate is split into a date part and a time part; the time
                // part is looked up with "前" appended because calculateTime stores slots that way.
                // Minutes that are not on the hour never match, so the hour falls back to 0.
                currentItem1 = timeShowEntity?.dayList?.indexOf(strArray[0]) ?: 0
                currentItem1 = if (currentItem1 < 0) 0 else currentItem1
                currentItem2 = timeShowEntity?.hourList?.getOrNull(currentItem1)?.indexOf(strArray[1] + "前") ?: 0
                currentItem2 = if (currentItem2 < 0) 0 else currentItem2
            }
        }

        // Without options1 the setup stops here, and the wheels are styled but have no items.
        val op1List = options1 ?: return

        // Two wheels get left and right rounded highlight halves; a single wheel gets a fully
        // rounded highlight.
        if (options2 != null) {
            viewBind.wheelOptions1.visibility = View.VISIBLE
            viewBind.wheelOptions2.visibility = View.VISIBLE

            viewBind.wheelOptions1.setCenterDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.shape_left_radius_fff8ee
                )!!
            )
            viewBind.wheelOptions2.setCenterDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.shape_right_radius_fff8ee
                )!!
            )
        } else {
            viewBind.wheelOptions1.visibility = View.VISIBLE
            viewBind.wheelOptions2.visibility = View.GONE

            viewBind.wheelOptions1.setCenterDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.shape_radius_fff8ee
                )!!
            )
        }

        viewBind.wheelOptions1.apply {
            setDividerColor(ContextCompat.getColor(requireContext(), R.color.transparent))
            adapter = WheelAdapterWithList(op1List)
            currentItem = currentItem1
            // Keeps the second wheel's list in step with the first wheel's position.
            setOnItemSelectedListener { index -> setWheelView2(index) }
        }

        // Fills the second wheel for the initial first position before currentItem2 is applied,
        // because setWheelView2 clamps to the wheel's earlier position.
        setWheelView2(viewBind.wheelOptions1.currentItem)

        if (options2 != null) {
            viewBind.wheelOptions2.currentItem = currentItem2
        }
    }

    /**
     * Swaps the second wheel's adapter for options2[index] and clamps its old position to the new
     * list's last index, so position 5 with a three-item list becomes 2. An index outside options2
     * throws, is caught, and leaves the previous adapter in place.
     */
    private fun setWheelView2(index: Int) {
        try {
            options2?.let {
                val itemIndex = viewBind.wheelOptions2.currentItem
                val currentItem = if (itemIndex > it[index].size - 1) {
                    it[index].size - 1
                } else {
                    itemIndex
                }
                viewBind.wheelOptions2.apply {
                    adapter = WheelAdapterWithList(it[index])
                    setDividerColor(ContextCompat.getColor(requireContext(), R.color.transparent))
                    setCurrentItem(currentItem)
                }

            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
