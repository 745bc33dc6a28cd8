/*
 * Binds each custom field into a read-only row, putting its name and its entered value into two
 * text views.
 */
package com.lanvozo.shipper.page.order.create

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanvozo.shipper.R
import com.lanvozo.shipper.bean.CustomizeField

/**
 * 自定义字段展示适配器
 */
class CustomizeShowAdapter : BaseQuickAdapter<CustomizeField, com.chad.library.adapter.base.viewholder.BaseViewHolder>(R.layout.item_customize_show) {
    override fun convert(holder: BaseViewHolder, item: CustomizeField) {
        holder.getView<TextView>(R.id.tvName).text = item.field
        // A null value leaves the row's value text empty.
        holder.getView<TextView>(R.id.tvValue).text = item.fieldValue
    }
}
