package com.lanvozo.shipper.customview

import android.text.InputFilter
import android.text.Spanned

/**
 * Keeps a whole-number field within [min, max]; an edit leaving a number that more digits can't
 * bring into it is refused.
 */
class InputFilterIntegerMinMax(private val min: Int, private val max: Int) : InputFilter {

    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val result = dest.substring(0, dstart) + source.subSequence(start, end) + dest.substring(dend)
        if (result.isEmpty()) return null
        if (result == "-") return if (min < 0) null else ""
        val value = result.toIntOrNull() ?: return ""
        // A partial number outside the range is kept while one more digit can still reach it.
        return if (value in min..max || (value in 0 until min && value * 10L <= max) || (value in max + 1..-1 && value * 10L >= min)) null else ""
    }
}
