/*
 * Binds each tag string to a row whose layout root is itself a TextView. The item view is cast and
 * given the text directly, so the layout root must stay a TextView or the cast throws.
 */
package com.lanvozo.shipper.page.order.create

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanvozo.shipper.R

/**
 * 专车标签: one label text a row.
 */
class SpecialTagInfoAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_simple_textview) {
    override fun convert(holder: BaseViewHolder, item: String) {
        (holder.itemView as TextView).text = item
    }
}
