/*
 * Notified by PlateSearchPopupWindow after its plate observer is removed on dismiss.
 */
package com.lanvozo.shipper.customview

interface PopWindowDismissListener {
    fun dismiss()
}
