/*
 * Restricts decimal input by blocking a second dot or a leading dot and dropping input after the
 * first dot once the fraction is full. Returning null keeps the typed input and returning "" drops
 * it.
 */
package com.lanvozo.shipper.utils

import android.text.InputFilter
import android.text.Spanned

class DecimalDigitsInputFilter(val decimalDigits: Int) : InputFilter {
    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        var dotPos = -1
        val len = dest.length
        for (i in 0 until len) {
            val c = dest[i]
            if (c == '.') {
                dotPos = i
                break
            }
        }
        if (dotPos >= 0) {
            // protects against many dots
            if (source == ".") {
                return ""
            }
            // if the text is entered before the dot
            if (dend <= dotPos) {
                return null
            }
            // With decimalDigits 2 and text "3.14", dotPos is 1 and 4 − 1 = 3 > 2, so more input
            // after the dot is refused; with "3.1" the result is 2 and input is allowed.
            return if (len - dotPos > decimalDigits) {
                ""
            } else null
        }
        //第一个是点(.)则不让输入
        if (source == "." && dstart == 0) {
            return ""
        }
        return null
    }

}
