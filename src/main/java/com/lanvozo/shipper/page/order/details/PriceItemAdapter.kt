/*
 * Puts each PriceItem's text into a row; the row layout's root must be a TextView, because
 * itemView is cast to TextView directly.
 */
package com.lanvozo.shipper.page.order.details

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanvozo.shipper.R
import com.lanvozo.shipper.bean.PriceItem

class PriceItemAdapter(list: MutableList<PriceItem>) : BaseQuickAdapter<PriceItem, BaseViewHolder>(R.layout.item_price_text, list) {

    override fun convert(holder: BaseViewHolder, item: PriceItem) {
        (holder.itemView as TextView).text = item.text
    }

}
