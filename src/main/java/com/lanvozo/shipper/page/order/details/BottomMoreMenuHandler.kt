/*
 * Click handler for the bottom more button. Each tap builds a fresh PopViewManager and shows,
 * above the tapped TextView, a non-floating pop built by OrderDetailMoreButton from the button
 * configs.
 */
package com.lanvozo.shipper.page.order.details

import android.widget.TextView
import com.lanvozo.shipper.page.order.help.OrderDetailLayoutHelper
import com.jm.popView.PopLocation
import com.jm.popView.PopViewManager

class BottomMoreMenuHandler(
    private val buttonConfigs: List<OrderDetailLayoutHelper.BottomButtonConfig>
) : (TextView) -> Unit {
    override fun invoke(textView: TextView) {
        PopViewManager()
            .setPopLocation(PopLocation.TOP)
            .setTargetView(textView)
            .setPopAnyWhereGenerator(OrderDetailMoreButton(buttonConfigs))
            .setIsFloating(false)
            .create()
            .show()
    }
}
