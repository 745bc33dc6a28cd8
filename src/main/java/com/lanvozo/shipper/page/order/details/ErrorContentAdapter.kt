/*
 * Binds each OrderErrorDetailModel to one row of the item_order_error_text layout by putting its
 * errorText into tv_content; BaseQuickAdapter does the inflating and holder reuse, so convert is
 * the only override.
 */
package com.lanvozo.shipper.page.order.details

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanvozo.shipper.R
import com.lanvozo.shipper.bean.OrderErrorDetailModel

/**
 * The risk reasons of an order on the appeal page, one text row each.
 */
class ErrorContentAdapter : BaseQuickAdapter<OrderErrorDetailModel, BaseViewHolder>(R.layout.item_order_error_text) {
    override fun convert(holder: BaseViewHolder, item: OrderErrorDetailModel) {
        holder.setText(R.id.tv_content, item.errorText)
    }
}
