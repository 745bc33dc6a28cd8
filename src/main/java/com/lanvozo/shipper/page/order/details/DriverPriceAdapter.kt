/*
 * Binds each driver's price offer into a row: a masked or formatted total, driver and vehicle
 * text, an avatar, a status badge and an agree button chosen by offerTag, and a nested list of fee
 * chips. The host sets enableAgreePrice and handles clicks on the registered child views. Every
 * row state is set explicitly in convert, so recycled views don't keep old values.
 */
package com.lanvozo.shipper.page.order.details

import android.content.res.ColorStateList
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanvozo.shipper.R
import com.lanvozo.shipper.bean.DriverPriceItem
import com.lanvozo.shipper.bean.PriceItem
import com.lanvozo.shipper.customview.SmartButton
import com.lanvozo.shipper.utils.toScale
import java.math.BigDecimal

class DriverPriceAdapter : BaseQuickAdapter<DriverPriceItem, BaseViewHolder>(R.layout.item_shipper_price, null) {

    /**
     * Read on each bind, so rows already shown keep their old enabled state until they are
     * rebound.
     */
    var enableAgreePrice = true

    init {
        // Taps on the call text, the action button and the info area go to the adapter's
        // child-click listener.
        addChildClickViewIds(R.id.tv_call, R.id.button_action, R.id.ll_info)
    }

    override fun convert(holder: BaseViewHolder, item: DriverPriceItem) {
        // When desensitizationServiceMoney is 1, the total shows as "**" and tv_tag is hidden;
        // otherwise totalAmount goes through toScale(2) and toPlainString, which avoids exponent
        // notation.
        holder
            .setText(R.id.tv_total_price, if (item.desensitizationServiceMoney == 1) "**" else BigDecimal(item.totalAmount).toScale(2).toPlainString())//总价
            .setGone(R.id.tv_tag, item.desensitizationServiceMoney == 1)
            .setText(R.id.tv_time, item.offerInterval)
            .setText(R.id.tv_shipper_name, item.driverRealName)
            .setText(R.id.tv_car_info, buildString {
                append(item.carNumber)
                append(" | ")
                append(item.carType)
                append(" | ")
                append(item.carLength)
                // Adds the metre unit only if carLength doesn't already end with it, so "4.2" and
                // "4.2米" both display as 4.2米.
                if (!endsWith("米")) {
                    append("米")
                }
            })
        Glide.with(context)
            .load(item.logo)
            .circleCrop()
            .error(R.mipmap.ic_persion_logo)
            .into(holder.getView<ImageView>(R.id.iv_head))
        // Tag 20 shows the in-progress badge, 40 shows the failure badge, and any other tag hides
        // it; text colour and tint are reset in each shown case.
        when (item.offerTag) {
            20 -> {
                holder.setGone(R.id.tv_status, false)
                    .setText(R.id.tv_status, "接单中..")
                    .setTextColorRes(R.id.tv_status, R.color.white)
                holder.getView<TextView>(R.id.tv_status).backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.color_ff9b00))
            }
            40 -> {
                holder.setGone(R.id.tv_status, false)
                    .setText(R.id.tv_status, "接单失败")
                    .setTextColorRes(R.id.tv_status, R.color.order_money)
                holder.getView<TextView>(R.id.tv_status).backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.source_line))
            }
            else -> {
                holder.setGone(R.id.tv_status, true)
            }
        }
        holder.getView<SmartButton>(R.id.button_action).isEnabled = enableAgreePrice
        val accessoryFeeListRV = holder.getView<RecyclerView>(R.id.price_content)
        // Only positive amounts become chips, in this fixed order; e.g. a prepaid amount of 100
        // with everything else zero gives one chip, and all zeros hide the list. A new
        // PriceItemAdapter is attached on every bind.
        val priceList = buildList {
            if (item.prepaidAmount > BigDecimal.ZERO) {
                add(PriceItem("预付：¥${item.prepaidAmount.toScale(2).toPlainString()}"))
            }
            if (item.prepaidOilCardAmount > BigDecimal.ZERO) {
                add(PriceItem("油卡：¥${item.prepaidOilCardAmount.toScale(2).toPlainString()}"))
            }
            if (item.toPayForAmount > BigDecimal.ZERO) {
                add(PriceItem("到付：¥${item.toPayForAmount.toScale(2).toPlainString()}"))
            }
            if (item.receiptPayAmount > BigDecimal.ZERO) {
                add(PriceItem("回单付：¥${item.receiptPayAmount.toScale(2).toPlainString()}"))
            }
            if (item.serviceAmount > BigDecimal.ZERO) {
                add(PriceItem("附加运费：¥${if (item.desensitizationServiceMoney == 1) "**" else item.serviceAmount.toScale(2).toPlainString()}"))
            }
        }
        // 是否展示运费列表
        accessoryFeeListRV.isVisible = priceList.isNotEmpty()
        // 填充数据
        accessoryFeeListRV.adapter = PriceItemAdapter(priceList.toMutableList())
        // Tag 20 shows the agreed label, 30 hides the button, and other tags show the agree label;
        // the label is also reset when the button is hidden, so a recycled view doesn't carry it.
        if (item.offerTag == 20) {
            val actionBtn = holder.getView<SmartButton>(R.id.button_action)
            actionBtn.visibility = View.VISIBLE
            actionBtn.text = "已同意报价"
        } else if (item.offerTag == 30) {
            holder.getView<SmartButton>(R.id.button_action).visibility = View.GONE
            holder.getView<SmartButton>(R.id.button_action).text = "同意报价"
        } else {
            holder.getView<SmartButton>(R.id.button_action).visibility = View.VISIBLE
            holder.getView<SmartButton>(R.id.button_action).text = "同意报价"
        }
    }
}
