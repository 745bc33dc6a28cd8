/*
 * Lists cancel reasons as rows the user can toggle on and off, keeping chosen reason strings in
 * selectStr. Each bind derives a row's selected state and icon from selectStr, and each tap
 * updates the list, the view and the icon together before calling selectChange.
 */
package com.lanvozo.shipper.adapter

import android.widget.LinearLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanvozo.shipper.R
import com.lanvozo.shipper.utils.clickWithTrigger

/**
 * Multi-select list of reasons; each row view's selected state is restored from selectStr on bind.
 */
class CancelOrderReasonAdapter(val selectChangeListener: SelectChangeListener) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_select_reason) {

    /**
     * 选中的取消原因列表
     */
    val selectStr: MutableList<String> = mutableListOf()

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tvReason,item)
        val linearMain = holder.getView<LinearLayout>(R.id.linearMain)
        // Rows are recycled, so state comes from selectStr, not from the view; identical reason
        // strings share the same selected state.
        linearMain.isSelected = selectStr.contains(item)
        holder.setBackgroundResource(R.id.imageSelect,
            if (linearMain.isSelected) R.mipmap.other_select else R.mipmap.other_unselect)
        linearMain.clickWithTrigger {
            if (linearMain.isSelected) {
                selectStr.remove(item)
                linearMain.isSelected = false
                holder.setBackgroundResource(R.id.imageSelect,R.mipmap.other_unselect)
            } else {
                linearMain.isSelected = true
                selectStr.add(item)
                holder.setBackgroundResource(R.id.imageSelect,R.mipmap.other_select)
            }
            selectChangeListener.selectChange()
        }
    }

    interface SelectChangeListener{
        fun selectChange()
    }

    /**
     * Returns selectStr itself, so later taps show up in the list the caller holds.
     */
    fun getSelectStrings():List<String>{
        return selectStr
    }



}
