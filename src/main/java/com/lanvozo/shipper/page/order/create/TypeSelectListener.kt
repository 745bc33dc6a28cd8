/*
 * Callback reporting the selected type as an integer code.
 */
package com.lanvozo.shipper.page.order.create

interface TypeSelectListener {
    fun onTypeSelectListener(
        type: Int
    )
}
