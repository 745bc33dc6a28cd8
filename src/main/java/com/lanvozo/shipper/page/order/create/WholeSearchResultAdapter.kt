/*
 * Binds district search results, showing each one's shortFullPath with the first match of
 * searchWord coloured orange.
 */
package com.lanvozo.shipper.page.order.create

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanvozo.shipper.R
import com.lanvozo.shipper.bean.DistrictSearchBean

class WholeSearchResultAdapter :
    BaseQuickAdapter<DistrictSearchBean, BaseViewHolder>(R.layout.item_search_text) {
    /**
     * One value is shared by every row and read at bind time, so set it before rows are (re)bound.
     */
    var searchWord = ""
    override fun convert(holder: BaseViewHolder, item: DistrictSearchBean) {
        val spannable = SpannableString(item.shortFullPath)
        // The same SpannableString is used, so the span set below is carried into setText.
        val fullPath = spannable as CharSequence
        // Case-sensitive, and only the first match is coloured. For example, a path "AB-B" with
        // word "B" gives index 1 and a span over [1, 2).
        if (fullPath.contains(searchWord)) {
            val indexNum = fullPath.indexOf(searchWord)
            spannable.setSpan(
                ForegroundColorSpan(Color.parseColor("#FF773C")),
                indexNum,
                indexNum + searchWord.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        holder.setText(R.id.tv_content, fullPath)
    }
}
