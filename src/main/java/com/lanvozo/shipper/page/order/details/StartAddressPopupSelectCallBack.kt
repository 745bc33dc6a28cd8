/*
 * Turns a choice in the start-address popup into a click on another filter header of the fragment.
 */
package com.lanvozo.shipper.page.order.details

import com.lanvozo.shipper.customview.PopWindowResultCallBack

class StartAddressPopupSelectCallBack(private val fragment: WholeOrderFragment) : PopWindowResultCallBack<Int> {

    override fun result(data: Int) {

        // Value 3 is the start-address header itself, so it does nothing, as does any unlisted
        // value.
        when (data) {
            1 -> fragment.viewBind.lineDriverClick.performClick()
            2 -> fragment.viewBind.lineCarNumberClick.performClick()
            4 -> fragment.viewBind.lineEndAddressClick.performClick()
            5 -> fragment.viewBind.lineFilterClick.performClick()
        }
    }
}
