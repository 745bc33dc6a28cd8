/*
 * Checks each edit against the whole text it would produce, not just the typed characters.
 */
package com.lanvozo.shipper.customview

import android.text.InputFilter
import android.text.Spanned

/** Keeps a whole-number field within [min, max]; an edit leaving a number outside it is refused. */
class InputFilterIntegerMinMax(private val min: Int, private val max: Int) : InputFilter {

    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        // Builds the field's text as it would be after the edit. For example, "10" with "5" typed
        // at the end becomes "105", which a max of 100 refuses.
        val result = dest.substring(0, dstart) + source.subSequence(start, end) + dest.substring(dend)
        // An emptied field is allowed. Returning null accepts the edit, while returning "" drops
        // it.
        if (result.isEmpty()) return null
        val value = result.toIntOrNull() ?: return ""
        return if (value in min..max) null else ""
    }
}
