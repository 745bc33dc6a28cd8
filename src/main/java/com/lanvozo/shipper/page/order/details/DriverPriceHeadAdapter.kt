/*
 * Shows a row of avatar images for an order's price offers, capped at three, where only the first
 * position shows the red tag.
 */
package com.lanvozo.shipper.page.order.details

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanvozo.shipper.R

class DriverPriceHeadAdapter(list: List<String>) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_order_list_price_head,
    list.toMutableList()) {

    override fun getDefItemCount(): Int {
        // Caps only the displayed count, so five URLs render just the first three while the data
        // keeps all five.
        return super.getDefItemCount().coerceAtMost(3)
    }

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setGone(R.id.tv_red, holder.layoutPosition != 0) // 仅第一项显示红标签
        // The placeholder shows until the image loads, and the result is cropped to a circle.
        Glide.with(context).load(item).placeholder(R.drawable.ic_persion).circleCrop().into(holder.getView<ImageView>(R.id.iv_img))
    }
}
