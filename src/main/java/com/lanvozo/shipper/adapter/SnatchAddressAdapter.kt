/*
 * Displays an order's addresses in a fixed sort order, each row with a two-styled address line, an
 * optional contact line and a small colored badge. Every list given to setNewInstance is sorted
 * first and then handed to the base adapter; this class does not sort the list passed to the
 * constructor. convert builds the address text with two TextAppearanceSpans and joins contact name
 * and phone when present. It also hides the divider on the last row and picks the badge text and
 * color from addressType and addressAttribute.
 */
package com.lanvozo.shipper.adapter

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.TextAppearanceSpan
import android.widget.TextView

import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanvozo.shipper.R
import com.lanvozo.shipper.bean.OrderAddressBean
import com.jm.shapewidget.widget.shapewidget.GradientDrawableBuilder

import java.util.Collections
import java.util.Comparator

/**
 * 地址的详情展示 需要按地址类型排序
 */
class SnatchAddressAdapter(addressList: MutableList<OrderAddressBean>) :
    BaseQuickAdapter<OrderAddressBean, BaseViewHolder>(R.layout.item_snatch_address, addressList) {

    /**
     * A null list goes to the base class as null; any other list is sorted in place before
     * display.
     */
    override fun setNewInstance(list: MutableList<OrderAddressBean>?) {
        val orderAddressBeans = if (list == null) {
            null
        } else {
            sort(list)
        }

        super.setNewInstance(orderAddressBeans)
    }

    private fun sort(list: MutableList<OrderAddressBean>): MutableList<OrderAddressBean> {
        // A subList over the whole range is a view backed by the caller's list, so sorting it
        // reorders the caller's list too, and that view is what the base adapter keeps.
        val orderAddressBeans = list.subList(0, list.size)
        // Higher addressType comes first. Within type 1, higher addressAttribute first; within
        // other types, lower first. Ties return 0, so equal items keep their order.
        Collections.sort(orderAddressBeans, object : Comparator<OrderAddressBean> {
            // Example: items with (type, attribute) of (2,1), (1,1), (1,2) sort to (2,1), (1,2),
            // (1,1).
            override fun compare(o1: OrderAddressBean, o2: OrderAddressBean): Int {
                if (o1.addressType < o2.addressType) {
                    return 1
                }
                if (o1.addressType > o2.addressType) {
                    return -1
                }
                if (o1.addressType == o2.addressType) {
                    if (o1.addressType == 1) {
                        return if (o1.addressAttribute > o2.addressAttribute) -1 else if (o1.addressAttribute < o2.addressAttribute) 1 else 0
                    } else {
                        return if (o1.addressAttribute < o2.addressAttribute) -1 else if (o1.addressAttribute > o2.addressAttribute) 1 else 0
                    }
                }
                return 0
            }
        })
        return orderAddressBeans
    }

    override fun convert(helper: BaseViewHolder, item: OrderAddressBean) {
        val areaName = item.areaName
        // The leading space separates the two parts. The area span ends at areaName's own length,
        // so the space falls inside the second, address-styled span.
        val address = " ${item.address}"
        val content = areaName + address

        // 创建包含地区和详细地址的SpannableString对象
        val spannableString = SpannableString(content)
        // 获取第一段文本的TextAppearanceSpan对象
        val textAppearanceSpan1 =
            TextAppearanceSpan(context, R.style.address_text_area)
        // 将第一段文本的TextAppearanceSpan应用到SpannableString的第一段文本上
        spannableString.setSpan(
            textAppearanceSpan1,
            0, areaName.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // 获取第二段文本的TextAppearanceSpan对象
        val textAppearanceSpan2 = TextAppearanceSpan(context, R.style.address_text_address)
        // 将第二段文本的TextAppearanceSpan应用到SpannableString的第二段文本上
        spannableString.setSpan(
            textAppearanceSpan2, areaName.length, spannableString.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        helper.setText(R.id.tv_address, spannableString)


        // Contact text is built only from non-empty parts. With only a phone, the result starts
        // with two spaces, which trim removes, giving 电话：<phone>.
        val stringBuilder = StringBuilder()
        if (!TextUtils.isEmpty(item.concatName)) {
            stringBuilder.append(
                "联系人："
            )
            stringBuilder.append(item.concatName)
        }
        if (!TextUtils.isEmpty(item.concatPhone)) {
            stringBuilder.append(
                "  电话："
            )
            stringBuilder.append(item.concatPhone)
        }
        if (stringBuilder.isNotEmpty()) {
            // In this library setVisible switches between visible and invisible, so a hidden
            // contact line still keeps its space in the layout.
            helper.setText(R.id.tv_contact, stringBuilder.trim())
            helper.setVisible(R.id.tv_contact, true)
        } else {
            helper.setVisible(R.id.tv_contact, false)
        }
        // The dashed line and the spacer are removed only on the row whose position equals
        // itemCount - 1.
        helper.setGone(
            R.id.dashed_line,
            helper.adapterPosition == itemCount - 1
        )
        helper.setGone(
            R.id.space,
            helper.adapterPosition == itemCount - 1
        )
        val text: String
        val colorString: String
        // Type 1 rows are labelled 装 when addressAttribute is 1 and 途 otherwise. All other types
        // use 卸 or 途, and each group has its own color.
        if (item.addressType == 1) {
            text = if (item.addressAttribute == 1) "装" else "途"
            colorString = "#FF7A00"
        } else {
            text = if (item.addressAttribute == 1) "卸" else "途"
            colorString = "#0062F7"
        }
        helper.setText(R.id.tv_ic, text)
        // The badge background is rebuilt on every bind as a filled shape with 4dp corners in the
        // chosen color.
        helper.getView<TextView>(R.id.tv_ic)
            .background = GradientDrawableBuilder()
            .color(Color.parseColor(colorString)).corners(
                GradientDrawableBuilder.CornersConfig(
                    SizeUtils.dp2px(4f)
                )
            ).build()


    }
}
