/*
 * Collects text segments, each with an optional span and flags. On build, it joins them into one
 * SpannableString and applies each span over exactly its own segment's range; segments without a
 * span add text only.
 */
package com.lanvozo.shipper.utils

import android.text.SpannableString
import android.text.Spanned

class JMSpannableStringBuilder {

    private val mList = mutableListOf<_StringWithObj>()

    fun append(s: String, span: Any? = null, flags: Int? = null): JMSpannableStringBuilder {
        mList.add(_StringWithObj(s,span,flags))
        return this
    }

    fun build(): SpannableString {
        //先拼接字符串
        val text = StringBuilder()
        val ranges = mutableListOf<IntArray>()
        var index = 0;
        mList.forEach {
            // Each range is [start, end) in the joined text: appending "ab" then "cde" gives
            // ranges [0,2] and [2,5].
            val intArray = intArrayOf(index, it.s.length + index)
            text.append(it.s)
            ranges.add(intArray)
            index += it.s.length
        }
        val spannableString = SpannableString(text.toString())
        //设置特殊字符
        for (i in ranges.indices){
            val span1 = mList[i].span
            if(span1 != null){
                // Without given flags, SPAN_EXCLUSIVE_EXCLUSIVE is used.
                spannableString.setSpan(span1,ranges[i][0],ranges[i][1],mList[i].flags ?: Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        return spannableString
    }

    private data class _StringWithObj(val s: String, val span: Any?, val flags: Int?)
}
