/*
 * Carries a single parsedInfo string; data class supplies equality and copy.
 */
package com.lanvozo.shipper.entity.zero

data class OCResult(val parsedInfo: String)
