/*
 * Picks a tab by index; data, needDelay and wholeIndex default to null, false and null.
 */
package com.lanvozo.shipper.bean

data class TabIndex(val index: Int, val data: Any? = null, val needDelay: Boolean = false, val wholeIndex: Int? = null)
