/*
 * Lists drivers who viewed the shipper's cargo, one row per GrabDriverOffer, with a styled
 * sentence and the viewing time. Each bind picks the row background by position, builds the title
 * from the driver and vehicle fields, and reformats viewTime for display.
 */
package com.lanvozo.shipper.adapter

import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan

import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanvozo.shipper.R
import com.lanvozo.shipper.bean.GrabDriverOffer
import com.lanvozo.shipper.utils.DateTimeUtil

class SnatchBrowseAdapter(items: MutableList<GrabDriverOffer>) :
    BaseQuickAdapter<GrabDriverOffer, BaseViewHolder>(R.layout.item_snatch_browse, items) {

    override fun convert(helper: BaseViewHolder, offerInfo: GrabDriverOffer) {
        // Only the last row gets the background with rounded bottom corners, so the card ends at
        // the final item.
        if (helper.adapterPosition == (getDefItemCount() - 1)) {
            helper.setBackgroundResource(R.id.ll_root, R.drawable.bg_snatch_bottom_corner)
        } else {
            helper.setBackgroundResource(R.id.ll_root, R.drawable.bg_snatch_bottom)
        }
        // Uses only the first character of the driver name, followed by 师傅, then the vehicle type
        // and length. This prefix alone is colored and bold.
        val first = "${offerInfo.driverName?.take(1)}师傅(${offerInfo.carType}/${offerInfo.carLength}米)"
        val content = "$first 刚刚浏览了您的货源"
        val spannableString = SpannableString(content)
        spannableString.setSpan(ForegroundColorSpan(Color.parseColor("#E14B41")), 0, first.length,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(StyleSpan(Typeface.BOLD),0,first.length,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(ForegroundColorSpan(Color.parseColor("#333333")), first.length, spannableString.length,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        helper.setText(R.id.tv_title, spannableString)

        val dateString = offerInfo.viewTime
        // viewTime is parsed with the full date-time pattern and shown in the shorter month-day,
        // hour-minute pattern.
        val date = DateTimeUtil.getData(dateString, "yyyy-MM-dd HH:mm:ss")

        val formatDate = TimeUtils.date2String(date, "MM-dd HH:mm")
        helper.setText(R.id.tv_time, formatDate.toString())
    }
}
