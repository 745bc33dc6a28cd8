/*
 * An EditText filter that judges each edit by the number the field would hold after it.
 */
package com.lanvozo.shipper.utils

import android.text.InputFilter
import android.text.Spanned

/**
 * Keeps a number field within [min, max]: an edit whose resulting text is a number outside the
 * range is refused. A text that is not (yet) a number, such as "" or ".", is let through.
 */
open class InputFilterMinMax(private val min: Double, private val max: Double) : InputFilter {

    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        // The text after the edit is rebuilt from what comes before the replaced range, the new
        // characters and the rest: with dest "12", typing "3" at the end gives "123".
        val result = dest.substring(0, dstart) + source.subSequence(start, end) + dest.substring(dend)
        val value = result.toDoubleOrNull() ?: return null
        // Null keeps the edit and "" drops it: with max 100, "123" is refused and the field stays
        // "12".
        return if (value in min..max) null else ""
    }
}
