/*
 * Turns a choice in the car-number popup into a click on another filter header of the fragment, so
 * that filter's popup opens instead.
 */
package com.lanvozo.shipper.page.order.details

import com.lanvozo.shipper.customview.PopWindowResultCallBack

class CarNumberPopupSelectCallBack(private val fragment: WholeOrderFragment) : PopWindowResultCallBack<Int> {

    override fun result(data: Int) {

        // Value 2 is the car-number header itself, so it does nothing, as does any unlisted value.
        when (data) {
            1 -> fragment.viewBind.lineDriverClick.performClick()
            3 -> fragment.viewBind.lineStartAddressClick.performClick()
            4 -> fragment.viewBind.lineEndAddressClick.performClick()
            5 -> fragment.viewBind.lineFilterClick.performClick()
        }
    }
}
