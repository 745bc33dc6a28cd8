/*
 * Forwards a tap on the price label to the shared listener, passing groupShuttlePrice rather than
 * the label itself.
 */
package com.lanvozo.shipper.page.order.create

import android.view.View
import android.widget.TextView

class DetailsPriceLabelClick(
    private val onClick: View.OnClickListener,
    private val activity: PlatformFindCarActivity
) : (TextView) -> Unit {
    override fun invoke(view: TextView) {
        onClick.onClick(activity.viewBind.groupShuttlePrice)
    }
}
