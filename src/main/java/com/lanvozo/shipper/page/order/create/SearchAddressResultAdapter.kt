/*
 * Lists address search results by full path and colors the first occurrence of searchWord orange.
 * Callers update searchWord and rebind items to refresh the highlight.
 */
package com.lanvozo.shipper.page.order.create

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanvozo.shipper.R
import com.lanvozo.shipper.bean.DistrictSearchBean

class SearchAddressResultAdapter :
    BaseQuickAdapter<DistrictSearchBean, BaseViewHolder>(R.layout.item_search_text) {

    var searchWord = ""
    override fun convert(holder: BaseViewHolder, item: DistrictSearchBean) {
        val spannable = SpannableString(item.fullPath)
        // An empty searchWord still matches at index 0, giving a zero-length span. For "Guangdong
        // Shenzhen" and "Shen", start is 10 and characters 10 to 14 are colored.
        val determine = item.fullPath.contains(this.searchWord)

        if (determine) {
            val start = item.fullPath.indexOf(this.searchWord)
            val span = ForegroundColorSpan(Color.parseColor("#FF773C"))
            val flag = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            spannable.setSpan(span, start, start + this.searchWord.length, flag)
        }
        holder.setText(R.id.tv_content, spannable)
    }
}
