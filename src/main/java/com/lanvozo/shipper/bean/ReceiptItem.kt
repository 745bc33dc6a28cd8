/*
 * Holds the picture string for one receipt entry, compared by value.
 */
package com.lanvozo.shipper.bean

data class ReceiptItem(val pic: String)
