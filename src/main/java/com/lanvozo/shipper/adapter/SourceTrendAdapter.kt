/*
 * Shows source-trend rows whose icon and sentence depend on a numeric type from 1 to 4, with the
 * item's count placed in the sentence. Each sentence goes through format, which colours and bolds
 * every run of digits. That way the count stands out inside the text.
 */
package com.lanvozo.shipper.adapter

import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanvozo.shipper.R
import com.lanvozo.shipper.bean.SourceTrendItem
import java.util.regex.Pattern

class SourceTrendAdapter(items: List<SourceTrendItem>) :
    BaseQuickAdapter<SourceTrendItem, BaseViewHolder>(R.layout.item_source_trend, items.toMutableList()) {
    override fun convert(holder: BaseViewHolder, item: SourceTrendItem) {
        // Types 1 to 4 mean price offers, intent, views and matches. Any other type sets nothing,
        // so a recycled holder keeps its earlier icon and text.
        when (item.type) {
            // 价格
            1 -> {
                holder.setImageResource(R.id.iv_icon, R.mipmap.icon_trend_price)
                holder.setText(R.id.tv_title, format("已有${item.count}个司机报价"))
            }
            // 意向
            2 -> {
                holder.setImageResource(R.id.iv_icon, R.mipmap.icon_trend_intent)
                holder.setText(R.id.tv_title, format("已有${item.count}个司机有明确的接单意向"))
            }
            // 浏览
            3 -> {
                holder.setImageResource(R.id.iv_icon, R.mipmap.icon_trend_view)
                holder.setText(R.id.tv_title, format("已有${item.count}个司机浏览了该货源"))
            }
            // 匹配
            4 -> {
                holder.setImageResource(R.id.iv_icon, R.mipmap.icon_trend_send)
                holder.setText(R.id.tv_title, format("已累计匹配推荐司机${item.count}个"))
            }
        }
    }

    /**
     * 格式化文本，提取数字并设置颜色和加粗
     */
    fun format(text: String): SpannableString {
        val spannableString = SpannableString(text)
        // Matches each maximal run of digits. For "已有12个司机报价" the only match starts at 2 and ends
        // at 4, covering "12".
        val matcher = Pattern.compile("\\d+").matcher(text)
        while (matcher.find()) {
            val start = matcher.start()
            val end = matcher.end()
            // Both spans cover the same range. The exclusive flags keep text inserted at either
            // edge outside the red bold style.
            spannableString.setSpan(ForegroundColorSpan(Color.parseColor("#e14b41")), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannableString.setSpan(StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return spannableString
    }
}
