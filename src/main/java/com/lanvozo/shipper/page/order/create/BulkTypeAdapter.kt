/*
 * Lists cargo type choices, drawing each row's checked, default and icon state from its BulkType
 * item, and looks up the checked and the default item in the current data.
 */
package com.lanvozo.shipper.page.order.create

import android.graphics.Typeface
import android.widget.CheckBox
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanvozo.shipper.R
import com.lanvozo.shipper.bean.BulkType

/**
 * 选择货物类型
 */
class BulkTypeAdapter() : BaseQuickAdapter<BulkType, BaseViewHolder>(R.layout.item_pay_type) {

    init {
        // Registers the row and the default toggle as child click targets, so the adapter's child
        // click listener receives taps on them.
        addChildClickViewIds(R.id.ll_type,R.id.fl_default)
    }

    override fun convert(holder: BaseViewHolder, item: BulkType) {
        // A resId of -1 means no icon, so the tag image gets 0 and is hidden; a checked item gets
        // the highlighted border.
        holder.setText(R.id.tv_type, item.title)
            .setText(R.id.tv_message, item.message)
            .setBackgroundResource(R.id.ll_type, if (item.checked) R.drawable.shape_stroke_radius_10_ff9b00 else R.drawable.shape_line_stroke_radius_10)
            .setImageResource(R.id.iv_tag, if (item.resId == -1) 0 else item.resId)
            .setGone(R.id.iv_tag, item.resId == -1)

        holder.getView<TextView>(R.id.tv_type).typeface = if (item.checked) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        holder.getView<CheckBox>(R.id.cb_choose).isChecked = item.checked
        // 设为默认
        if (item.hasDefault) {
            // With hasDefault, the set-as-default control shows only while the item is checked;
            // otherwise it stays hidden.
            holder.setGone(R.id.fl_default, item.checked.not())
        }else{
            holder.setGone(R.id.fl_default, true)
        }
        holder.getView<CheckBox>(R.id.cb_default).isChecked = item.isDefault
    }

    //筛选出当前页面中被选中的item
    fun filterCheckedItem(): BulkType? {
        // Returns the first checked item in list order, or null when none is checked or the list
        // is empty.
        data.forEach { node ->
            if (node.checked) {
                return node
            }
        }
        return null
    }
    //筛选出当前默认选中的货源类型
    fun filterDefaultCheckedItem(): BulkType? {
        data.forEach { node ->
            if (node.isDefault) {
                return node
            }
        }
        return null
    }
}
