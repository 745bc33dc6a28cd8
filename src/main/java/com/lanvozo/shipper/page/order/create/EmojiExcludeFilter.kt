/*
 * Scans only the inserted range start..end and keeps each character whose Unicode category is
 * neither surrogate nor other-symbol.
 */
package com.lanvozo.shipper.page.order.create

import android.text.InputFilter
import android.text.Spanned

/**
 * Drops emoji (surrogate pairs and other symbol characters) from typed or pasted text.
 */
class EmojiExcludeFilter : InputFilter {
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val kept = StringBuilder()
        var changed = false
        for (i in start until end) {
            val type = Character.getType(source[i])
            if (type == Character.SURROGATE.toInt() || type == Character.OTHER_SYMBOL.toInt()) {
                changed = true
            } else {
                kept.append(source[i])
            }
        }
        // Returning null keeps the source unchanged, and returning kept replaces it. Pasting "a☺b"
        // inserts "ab".
        return if (changed) kept else null
    }
}
