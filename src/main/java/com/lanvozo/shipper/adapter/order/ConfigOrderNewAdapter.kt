/*
 * Shows an order's route stops in a list that starts collapsed. setNewInstance keeps the full list
 * in dataCopy and gives the base adapter an empty list while hide is true; toggling hide later
 * clears the shown rows or refills them from dataCopy, with matching range notifications. Each row
 * binds through convert, which first calls setUI to pick the loading or unloading look and then
 * fills in location, contact and phone.
 */
package com.lanvozo.shipper.adapter.order

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanvozo.shipper.R
import com.lanvozo.shipper.entity.source.CityAddressEntity

/**
 * 下单 线路适配器
 */
class ConfigOrderNewAdapter : BaseQuickAdapter<CityAddressEntity, BaseViewHolder>(R.layout.item_length_route_order_config) {
    /** 收起路线**/
    var hide = true
        set(value) {
            // The field is assigned before the check, so the branch below acts on the new value.
            field = value
            if (hide) {
                // The count is taken before clear() so the removal notice covers exactly the rows
                // that were shown.
                val count = data.size
                data.clear()
                notifyItemRangeRemoved(0,count)
            }else{
                dataCopy?.run {
                    data.addAll(this)
                    notifyItemRangeInserted(0, this.size)
                }
            }
        }
    /**
     * Holds the same list reference passed to setNewInstance.
     */
    var dataCopy: MutableList<CityAddressEntity>? = null

    override fun setNewInstance(list: MutableList<CityAddressEntity>?) {
        dataCopy = list
        // When expanded, the base adapter gets a copy, so a later clear() on data leaves dataCopy
        // intact.
        if (hide) super.setNewInstance(mutableListOf())
        else super.setNewInstance(dataCopy?.toMutableList())
    }

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: CityAddressEntity) {
        this.setUI(holder, item)
        holder.apply {
            getView<TextView>(R.id.tv_location).run {
                text = "${item.city ?: ""}${item.address ?: ""}"
                // With three stops, positions 0, 1 and 2 get the loading, waypoint and unloading
                // hints in that order.
                hint = if (adapterPosition == 0) "装货地址" else if (adapterPosition == itemCount - 1) "卸货地址" else "途经地址"
            }
            setText(R.id.tv_person, item.contact ?: "")
            setText(R.id.tv_phone, item.contactPhone ?: "")
        }
    }

    private fun setUI(holder: BaseViewHolder, item: CityAddressEntity) {
        val relativeLayout = holder.getView<View>(R.id.relativeLayout)
        val textView = holder.getView<TextView>(R.id.tv_icon)
        val icon = holder.getView<ImageView>(R.id.iv_icon)
        val view_line_bottom = holder.getView<View>(R.id.view_line_bottom)
        // Icon and badge are reset on every bind because holders are recycled; the check below
        // then swaps them for the first and last rows.
        textView.visibility = View.GONE
        icon.visibility = View.VISIBLE
        if (item.type == 1){
            relativeLayout.setBackgroundResource(R.drawable.loding_ground)
            textView.text = "装"
        } else {
            relativeLayout.setBackgroundResource(R.drawable.down_ground)
            textView.text = "卸"
        }

        if (holder.layoutPosition == 0 || holder.layoutPosition == itemCount-1) {
            textView.visibility = View.VISIBLE
            icon.visibility = View.GONE
        }
        // Every row except the last shows the connector line to the next stop.
        if (holder.layoutPosition < itemCount-1) view_line_bottom.visibility = View.VISIBLE
        else view_line_bottom.visibility = View.INVISIBLE
    }
}
