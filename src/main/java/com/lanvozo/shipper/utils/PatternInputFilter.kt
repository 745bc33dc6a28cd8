/*
 * An EditText filter that tests each incoming character on its own against a regex.
 */
package com.lanvozo.shipper.utils

import android.text.InputFilter
import android.text.Spanned
import java.util.regex.Pattern

/** Lets through only the typed characters that match [pattern] (each checked on its own). */
class PatternInputFilter(private val pattern: Pattern) : InputFilter {

    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val kept = StringBuilder()
        for (i in start until end) {
            val c = source[i].toString()
            // find() accepts a character the pattern matches anywhere, so a pattern such as [0-9]
            // needs no anchors.
            if (pattern.matcher(c).find()) kept.append(c)
        }
        // Null keeps the edit unchanged when every character passes; otherwise only the kept ones
        // are inserted, so pasting "a1b2" with [0-9] inserts "12".
        return if (kept.length == end - start) null else kept
    }
}
