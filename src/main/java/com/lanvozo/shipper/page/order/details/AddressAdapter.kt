/*
 * Shows an order's addresses as list rows and reorders any list given to setNewInstance before the
 * base adapter stores it. Higher addressType values come first, and addressAttribute orders
 * addresses within a type. convert fills each row from one OrderAddressBean: contact text, full
 * address, a dial button, and a one-character colored tag chosen from addressType and
 * addressAttribute.
 */
package com.lanvozo.shipper.page.order.details

import android.graphics.Color
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanvozo.shipper.R
import com.lanvozo.shipper.bean.OrderAddressBean
import com.lanvozo.shipper.utils.clickWithTrigger
import com.jm.shapewidget.widget.shapewidget.GradientDrawableBuilder
import com.weldevo.base.utils.ClientUtils
import java.util.Collections

class AddressAdapter(addressList: MutableList<OrderAddressBean>) : BaseQuickAdapter<OrderAddressBean, BaseViewHolder>(
    R.layout.item_detail_address, addressList) {
    override fun setNewInstance(list: MutableList<OrderAddressBean>?) {
        // Null is passed on unchanged. A non-null list is sorted in place, so the caller's list is
        // reordered too.
        super.setNewInstance(if (list != null) sort(list) else null)
    }

    /**
     * 给地址分下序
     */
    private fun sort(mutableList: MutableList<OrderAddressBean>): MutableList<OrderAddressBean> {
        // This is a view over the whole list, so sorting it reorders the backing list itself.
        val subList = mutableList.subList(0, mutableList.size)
        // Higher addressType sorts first. For example, comparing a type 1 address to a type 2
        // address returns 1, so the type 2 address is placed before it.
        Collections.sort(
            subList
        ) { o1: OrderAddressBean, o2: OrderAddressBean ->
            if (o1.addressType < o2.addressType) return@sort 1
            if (o1.addressType > o2.addressType) return@sort -1
            if (o1.addressType == o2.addressType) {
                // Within type 1, larger addressAttribute comes first; other types put smaller
                // addressAttribute first. Equal items return 0.
                val one = if (o1.addressType == 1) {
                    o1.addressAttribute > o2.addressAttribute
                } else o1.addressAttribute < o2.addressAttribute
                if (o1.addressAttribute == o2.addressAttribute) 0 else if (one) -1 else 1
            } else 0
        }
        return subList
    }

    override fun convert(holder: BaseViewHolder, item: OrderAddressBean) {
        // Only the non-empty parts are joined. With just a phone, the text begins with the space
        // and line break of the phone prefix.
        val builder = StringBuilder()
        if (item.concatName.isNotEmpty()) {
            builder.append("联系人：")
            builder.append(item.concatName)
        }
        if (item.concatPhone.isNotEmpty()) {
            builder.append(" \n电话：")
            builder.append(item.concatPhone)
        }
        val contractString: CharSequence = builder

        holder.setText(R.id.tv_contract_info, contractString)
                .setVisible(R.id.tv_contract_info, contractString.isNotEmpty())

        holder.setText(R.id.tv_address, item.areaName + " " + item.address)
        // INVISIBLE rather than GONE keeps the button's space in the row when there is no phone.
        holder.getView<TextView>(R.id.tv_call).visibility = if (item.concatPhone.isNotEmpty()) View.VISIBLE else View.INVISIBLE
        holder.getView<TextView>(R.id.tv_call).clickWithTrigger {            //拨打电话
            ClientUtils.call(it.context, item.concatPhone)
        }
        // Type 1 and the other types each get their own background color. In both, attribute 1
        // picks a type-specific label, and any other attribute shows the same shared label.
        if (item.addressType == 1) {
            holder.getView<TextView>(R.id.tv_ic).setBackground(GradientDrawableBuilder().color(Color.parseColor("#12AB67"))
                    .corners(GradientDrawableBuilder.CornersConfig(SizeUtils.dp2px(2f))).build())
            if (item.addressAttribute == 1) {
                holder.setText(R.id.tv_ic, "装")
            } else {
                holder.setText(R.id.tv_ic, "途")
            }
        } else {
            holder.getView<TextView>(R.id.tv_ic).setBackground(GradientDrawableBuilder().color(Color.parseColor("#FF602B"))
                    .corners(GradientDrawableBuilder.CornersConfig(SizeUtils.dp2px(2f))).build())
            if (item.addressAttribute == 1) {
                holder.setText(R.id.tv_ic, "卸")
            } else {
                holder.setText(R.id.tv_ic, "途")
            }
        }
    }
}
