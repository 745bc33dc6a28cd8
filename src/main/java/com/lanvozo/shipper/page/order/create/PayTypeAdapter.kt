/*
 * A BaseQuickAdapter for payment-type rows. Each PayType's checked flag drives the row border, the
 * bold title and the choose checkbox. A row whose item has hasDefault and is checked also shows a
 * default area, whose checkbox mirrors isDefault. Clicks on the row and on the default area arrive
 * as child clicks; the adapter never changes the flags itself.
 */
package com.lanvozo.shipper.page.order.create

import android.graphics.Typeface
import android.widget.CheckBox
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanvozo.shipper.R
import com.lanvozo.shipper.bean.PayType

class PayTypeAdapter : BaseQuickAdapter<PayType, BaseViewHolder>(R.layout.item_pay_type) {

    init {
        // Registers both areas so child-click listeners can tell a row click from a default-area
        // click.
        addChildClickViewIds(R.id.ll_type, R.id.fl_default)
    }

    override fun convert(holder: BaseViewHolder, item: PayType) {
        holder.setText(R.id.tv_type, item.title)
            .setText(R.id.tv_message, item.message)
            .setBackgroundResource(
                R.id.ll_type,
                if (item.checked) R.drawable.shape_stroke_radius_10_ff9b00 else R.drawable.shape_line_stroke_radius_10
            )
            .setImageResource(R.id.iv_tag, item.resId)

        holder.getView<TextView>(R.id.tv_type)
            .typeface = if (item.checked) Typeface.DEFAULT_BOLD else Typeface.DEFAULT

        holder.getView<CheckBox>(R.id.cb_choose).isChecked = item.checked

        // The default area shows only when the item supports a default and is currently checked;
        // otherwise it is hidden.
        if (item.hasDefault) {
            holder.setGone(R.id.fl_default, !item.checked)
        } else {
            holder.setGone(R.id.fl_default, true)
        }

        holder.getView<CheckBox>(R.id.cb_default).isChecked = item.isDefault
    }

    /**
     * Returns the first checked item in data order, or null; nothing here enforces a single
     * selection.
     */
    fun filterCheckedItem(): PayType? {
        for (payType in data) {
            if (payType.checked) return payType
        }
        return null
    }

    /**
     * Returns the first item flagged isDefault, or null, whether or not that item is checked.
     */
    fun filterDefaultCheckedItem(): PayType? {
        for (payType in data) {
            if (payType.isDefault) return payType
        }
        return null
    }

}
