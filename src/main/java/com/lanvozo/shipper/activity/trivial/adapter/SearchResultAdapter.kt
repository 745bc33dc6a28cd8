/*
 * Shows each PopularCity's allCityStr in a row and colors the search word orange inside it, so
 * searchWord must be set before rows are bound or refreshed.
 */
package com.lanvozo.shipper.activity.trivial.adapter

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanvozo.shipper.R
import com.lanvozo.shipper.bean.zero.PopularCity

class SearchResultAdapter : BaseQuickAdapter<PopularCity, BaseViewHolder>(R.layout.item_search_text, null) {

    var searchWord = ""

    override fun convert(holder: BaseViewHolder, item: PopularCity) {
        val sp = SpannableString(item.allCityStr)
        val s = sp.toString()
        if (s.contains(searchWord)) {
            // indexOf finds only the first match, so repeats of the word later in the string stay
            // uncolored, and the match is case-sensitive.
            val start = s.indexOf(searchWord)
            sp.setSpan(ForegroundColorSpan(Color.parseColor("#FF773C")),
                    start, start + searchWord.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        holder.setText(R.id.tv_content,sp)
    }



}
