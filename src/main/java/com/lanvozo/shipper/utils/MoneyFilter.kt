/*
 * Two text cleaners for amount fields, each returning a new string.
 */
package com.lanvozo.shipper.utils

/** Cleans what is typed into an amount field. */
object MoneyFilter {

    /** Only digits and the first decimal point are kept; a leading point becomes "0.". */
    @JvmStatic
    fun checkLengthNew(text: String): String {
        val out = StringBuilder()
        var dot = false
        // For "a.1.2" the letter and the second point are dropped and a leading zero is added,
        // giving "0.12".
        for (c in text) {
            if (c.isDigit()) out.append(c)
            else if (c == '.' && !dot) {
                dot = true
                if (out.isEmpty()) out.append('0')
                out.append(c)
            }
        }
        return out.toString()
    }

    /** An amount with more than two decimals is cut back to two; [before] is the text before the edit. */
    @JvmStatic
    fun chargingNumPointLength2(text: String, before: String): String {
        val dot = text.indexOf('.')
        // Decimals past the second are cut without rounding: "3.14159" becomes "3.14", while "3.1"
        // and "12" stay as they are.
        return if (dot >= 0 && text.length - dot - 1 > 2) text.substring(0, dot + 3) else text
    }
}
