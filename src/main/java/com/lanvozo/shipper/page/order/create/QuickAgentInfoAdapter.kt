/*
 * Renders each QuickAgentInfo as an item_platform_agent row and registers the phone and assign
 * buttons for child-click callbacks.
 */
package com.lanvozo.shipper.page.order.create

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanvozo.shipper.R
import com.lanvozo.shipper.bean.QuickAgentInfo

class QuickAgentInfoAdapter : BaseQuickAdapter<QuickAgentInfo, BaseViewHolder>(R.layout.item_platform_agent) {
    override fun convert(holder: BaseViewHolder, item: QuickAgentInfo) {
        // A null or empty currentPrice hides both the amount and the unit and switches the tips
        // text; otherwise the price is shown.
        holder.setText(R.id.tv_name, item.name)
            .setText(R.id.tv_money, item.currentPrice)
            .setText(R.id.tv_tips, if (item.currentPrice.isNullOrEmpty()) "电话联系 查询运价" else "运费低至")
            .setGone(R.id.tv_unit, item.currentPrice.isNullOrEmpty())
            .setGone(R.id.tv_money, item.currentPrice.isNullOrEmpty())
    }

    init {
        addChildClickViewIds(R.id.tv_phone, R.id.tv_assign)
    }
}
