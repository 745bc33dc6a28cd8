/*
 * Binds one unpublished source per row: number, state, both addresses with their times, cargo and
 * vehicle text, and price. The action buttons always read "发布" and "删除".
 */
package com.lanvozo.shipper.adapter

import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanvozo.shipper.R
import com.lanvozo.shipper.bean.OrderItem

/**
 * Rows of UnPublishListActivity: one unpublished source each, with "发布" (tv_action1) and "删除"
 * (tv_action2), whose clicks the activity handles as child clicks.
 */
class UnPublishedListAdapter : BaseQuickAdapter<OrderItem, BaseViewHolder>(R.layout.item_unpublished_list) {

    init {
        // Registering the ids makes BaseQuickAdapter pass their clicks to the activity's child
        // click listener.
        addChildClickViewIds(R.id.tv_action1, R.id.tv_action2)
    }

    // Gson leaves fields that a draft lacks null whatever their declared type, so text is read null-safe.
    override fun convert(holder: BaseViewHolder, item: OrderItem) {
        // A time of 0 or less shows nothing, so that address line ends with just two spaces.
        val start = if (item.departureTime > 0) TimeUtils.millis2String(item.departureTime, "MM月dd日 HH:mm") else ""
        val end = if (item.arrivalTime > 0) TimeUtils.millis2String(item.arrivalTime, "MM月dd日 HH:mm") else ""
        // Car info drops empty parts, e.g. cargo "钢材" with type "厢式" and length "9.6" gives "钢材 |
        // 厢式9.6", while a missing cargo name gives "厢式9.6" without a separator. An empty
        // freightTotal hides the price and shows "暂无报价" in the unit. The tags and the price status
        // are always hidden.
        holder.setText(R.id.tv_number, item.typeDesc.orEmpty() + item.number)
            .setText(R.id.tv_status, item.stateDesc)
            .setText(R.id.tv_start_address, "${item.departureAddress}  $start")
            .setText(R.id.tv_arrive_address, "${item.arrivalAddress}  $end")
            .setText(R.id.tv_car_info, listOf(item.cargoName, item.vehicleType.orEmpty() + item.vehicleLength.orEmpty())
                .filterNot { it.isNullOrEmpty() }.joinToString(" | "))
            .setText(R.id.tv_price, item.freightTotal)
            .setText(R.id.tv_price_unit, if (item.freightTotal.isNullOrEmpty()) "暂无报价" else "元")
            .setGone(R.id.tv_price, item.freightTotal.isNullOrEmpty())
            .setGone(R.id.tv_price_status, true)
            .setGone(R.id.tv_start_tag, true)
            .setGone(R.id.tv_end_tag, true)
            .setText(R.id.tv_action1, "发布")
            .setText(R.id.tv_action2, "删除")
    }
}
