/*
 * Pairs a text with an integer type; both are required and non-null.
 */
package com.lanvozo.shipper.bean

data class BulkRule(val text: String, val type: Int)
