/*
 * Renders one row per shipping template, showing the customer name and the start and end areas.
 * Each area is the name of the first address of type 1 or type 2, cut down from its dash-separated
 * form. Taps on the find-car and whole-car views go to the adapter's child-click listener rather
 * than the row click.
 */
package com.lanvozo.shipper.page

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanvozo.shipper.R
import com.lanvozo.shipper.bean.WholeModelBean

class ModelListAdapter : BaseQuickAdapter<WholeModelBean, BaseViewHolder>(R.layout.item_ship_template) {
    init {
        addChildClickViewIds(R.id.tv_find_car, R.id.tv_whole_car)
    }

    override fun convert(holder: BaseViewHolder, item: WholeModelBean) {
        // When there is no address list, no type-1 address or a null area name, the result is an
        // empty string.
        val start = item.addressList?.firstOrNull { it.addressType == 1 }?.areaName
            ?.split("-")
            ?.let{ list ->
                if (list.size == 3) {
                    // A three-part name keeps the last two parts joined, so "A-B-C" gives "BC".
                    // Any other count keeps every part, so "A-B" gives "AB".
                    list.subList(1, 3).joinToString("")
                } else {
                    list.joinToString("")
                }
            }
            ?: ""
        val end = item.addressList?.firstOrNull { it.addressType == 2 }?.areaName
            ?.split("-")
            ?.let{ list ->
                if (list.size == 3) {
                    list.subList(1, 3).joinToString("")
                } else {
                    list.joinToString("")
                }
            }
            ?: ""
        holder.setText(R.id.tv_name, item.customerName)
            .setText(R.id.tv_start, start)
            .setText(R.id.tv_end, end)
    }
}
