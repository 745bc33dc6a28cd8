/*
 * Shows the extra bottom buttons as a popup placed above the tapped TextView, with
 * OrderDetailMoreButton laying out the given configs. A new non-floating PopViewManager is built
 * and shown on every tap.
 */
package com.lanvozo.shipper.page.order.details

import android.widget.TextView
import com.lanvozo.shipper.page.order.help.OrderDetailLayoutHelper
import com.jm.popView.PopLocation
import com.jm.popView.PopViewManager

class MoreButtonPopper(private val buttonConfigs: List<OrderDetailLayoutHelper.BottomButtonConfig>) :
    Function1<TextView, Unit> {
    override fun invoke(view: TextView) {
        PopViewManager()
            .setPopLocation(PopLocation.TOP)
            .setTargetView(view)
            .setPopAnyWhereGenerator(OrderDetailMoreButton(buttonConfigs))
            .setIsFloating(false)
            .create()
            .show()

    }
}
