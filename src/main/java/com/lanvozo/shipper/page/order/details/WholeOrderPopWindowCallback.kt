/*
 * Turns a pop-up window choice into a click on a filter row. 2 is car number, 3 start address, 4
 * end address and 5 the filter row; other values do nothing.
 */
package com.lanvozo.shipper.page.order.details

import com.lanvozo.shipper.customview.PopWindowResultCallBack

class WholeOrderPopWindowCallback(private val fragment: WholeOrderFragment) :
    PopWindowResultCallBack<Int> {
    override fun result(data: Int) {
        when (data) {
            2 -> fragment.viewBind.lineCarNumberClick.performClick()
            3 -> fragment.viewBind.lineStartAddressClick.performClick()
            4 -> fragment.viewBind.lineEndAddressClick.performClick()
            5 -> fragment.viewBind.lineFilterClick.performClick()
        }
    }
}
