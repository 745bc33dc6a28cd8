/*
 * Forwards a tap on the price value text to the shared listener, passing groupShuttlePrice rather
 * than the tapped text.
 */
package com.lanvozo.shipper.page.order.create

import android.view.View
import android.widget.TextView

class DetailsPriceValueClick(
    private val onClick: View.OnClickListener,
    private val activity: PlatformFindCarActivity
) : (TextView) -> Unit {
    override fun invoke(view: TextView) {
        onClick.onClick(activity.viewBind.groupShuttlePrice)
    }
}
