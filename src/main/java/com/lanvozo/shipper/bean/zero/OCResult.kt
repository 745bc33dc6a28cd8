/*
 * Wraps a single string of parsed information.
 */
package com.lanvozo.shipper.bean.zero

data class OCResult(
         val parsedInfo: String
)
