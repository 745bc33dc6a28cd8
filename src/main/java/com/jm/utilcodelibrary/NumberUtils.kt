/*
 * Formats doubles for display; toPlainString keeps 100.0 as "100", where stripTrailingZeros alone
 * would give 1E+2.
 */
package com.jm.utilcodelibrary

import java.math.BigDecimal

object NumberUtils {

    /** The number as plain text without trailing zeros: 12.50 gives "12.5", 3.0 gives "3". */
    @JvmStatic
    fun stripTrailingZeros(number: Double): String =
        BigDecimal.valueOf(number).stripTrailingZeros().toPlainString()
}
