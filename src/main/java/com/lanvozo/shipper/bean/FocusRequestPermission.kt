/*
 * Wraps a single nullable parameter string; data class equality compares it.
 */
package com.lanvozo.shipper.bean

data class FocusRequestPermission(
    val param: String?
)
