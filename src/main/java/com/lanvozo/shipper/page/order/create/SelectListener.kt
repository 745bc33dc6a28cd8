/*
 * Callback for two chosen indexes plus an optional date that defaults to null.
 */
package com.lanvozo.shipper.page.order.create

import java.util.Date

interface SelectListener {
    fun onSelectListener(
        index1: Int,
        index2: Int,
        date: Date? = null
    )
}
