/*
 * Drives a grid of text tags that can be picked singly, several at once, exclusively or not at all
 * when greyed, plus a "more" tag that folds the items after it. The full list is kept in allData,
 * and calculateData shows only a prefix of it while a "more" tag is folded. A click changes the
 * checked or expand flags in allData, then redraws through calculateData(allData). calculateData
 * must be given the data before clicks or getSelectedList see any items.
 */
package com.lanvozo.shipper.page.order.create

import android.content.res.ColorStateList
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanvozo.shipper.R
import com.lanvozo.shipper.bean.MultipleAndMore

/**
 * 多选和写字快捷选择
 */
class MultipleAndMoreAdapter<T : MultipleAndMore>(layoutId:Int = R.layout.item_multiple_choose): BaseQuickAdapter<T, BaseViewHolder>(layoutId) {
    var onItemSelectedListener:ItemSelectedListener? = null
    /**
     * Holds every item, including those hidden behind a folded more tag. Selection logic and
     * getSelectedList read this list, not the shown one.
     */
    private val allData = mutableListOf<T>()
    /**
     * Above 1, this caps how many items may be checked at once. At 1, ordinary items behave as a
     * single choice.
     */
    var maxSelected = 1
    init {
        setOnItemClickListener { _, _, position ->
            val data = getItem(position)
            if (data.putGrey){
                //置灰的地方点击无效
                return@setOnItemClickListener
            }
            when {
                data.isMore -> {
                    data.expand = !data.expand
                }
                data.clearOthers -> {
                    // 互斥选择
                    data.checked = !data.checked
                    if (data.checked) {
                        // 选中当前项
                        // 取消其他项
                        selectedItem(data)
                    }
                }
                // Clicking a single-check item that is already checked does nothing, so it cannot
                // be unchecked this way.
                data.isSingleCheck -> {         // 选中当前项
                    if (!data.checked) {
                        data.checked = true
                        selectedItem(data)
                    }

                }
                else -> {
                    // Picking an ordinary item first unchecks any exclusive item.
                    clearItem {
                        it.clearOthers
                    }
                    data.checked = !data.checked
                    if (maxSelected == 1) {          // 单选处理
                        selectedItem(data)
                    }else {
                        // The count is taken after the toggle. With maxSelected 3 and three items
                        // checked, a fourth click makes four, so that click is undone and the
                        // toast is shown.
                        if (getSelectedList().size > maxSelected) {
                            data.checked = false
                            ToastUtils.showShort("最多${maxSelected}项")
                            // Returns before the listener and calculateData, so neither runs for a
                            // rejected pick.
                            return@setOnItemClickListener
                        }
                    }
                    // Only ordinary items report to the listener. More, exclusive and single-check
                    // clicks do not.
                    onItemSelectedListener?.onItemSelected(position,data.checked)
                }
            }
            // Redraws from allData, so newly expanded or folded items appear or disappear.
            calculateData(allData)
        }
    }

    override fun convert(holder: BaseViewHolder, item: T) {
        with(holder.itemView as TextView) {
            text = item.showText
            // Checked styling takes precedence over grey styling.
            if (item.checked) {
                setBackgroundResource(R.drawable.shape_stroke_radius_5_ff9b00)
                backgroundTintList = null
                setTextColor(ContextCompat.getColor(context, R.color.color_ff9b00))
            } else if (item.putGrey) {
                setBackgroundResource(R.drawable.shape_line_stroke_radius_5)
                backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.grey))
                setTextColor(ContextCompat.getColor(context, R.color.text_black_333))
            } else {
                setBackgroundResource(R.drawable.shape_line_stroke_radius_5)
                backgroundTintList = null
                setTextColor(ContextCompat.getColor(context, R.color.text_black_333))
            }
            // INVISIBLE keeps the cell's space, so blank items still hold their slot in the grid.
            visibility = if (item.showText.isEmpty() && !item.isMore) {
                View.INVISIBLE
            } else View.VISIBLE
            if(item.isMore){
                setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    ContextCompat.getDrawable(context, R.mipmap.icon_right_arrow),
                    null
                )
            }else{
                setCompoundDrawablesWithIntrinsicBounds(null,null,null,null)
            }
        }
    }

    fun calculateData(data: List<T>) {
        // Lists are compared by contents, so passing allData itself, as the click handler does,
        // skips the copy.
        if (allData != data) {
            allData.clear()
            allData.addAll(data)
        }
        // Example: with ten items and an unexpanded more tag at index 5, indices 0 through 5 are
        // shown, with the tag last.
        val moreIndex = data.indexOfFirst {
            it.isMore && !it.expand
        }
        if (moreIndex!=-1) {
            setList(data.subList(0, moreIndex + 1))
        }else {
            setList(data)
        }
    }

    fun getSelectedList() = allData.filter {
        it.checked
    }

    private fun clearItem(condition:(T) -> Boolean) {
        allData.forEach {
            if (condition(it)) {
                it.checked = false
            }
        }
    }

    fun clearAllItem() {
        clearItem { true }
        notifyDataSetChanged()
    }

    private fun selectedItem(selectItem : T) {
        // 互斥选择
        if (selectItem.checked) {
            // 选中当前项
            // 取消其他项
            allData.forEach {
                if (it != selectItem) {
                    it.checked = false
                }
            }
        }
    }

}
