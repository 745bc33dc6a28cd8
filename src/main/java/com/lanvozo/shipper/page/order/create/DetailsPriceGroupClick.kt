/*
 * Forwards a tap on a price group to the shared listener, always passing groupShuttlePrice as the
 * clicked view.
 */
package com.lanvozo.shipper.page.order.create

import android.view.View
import androidx.constraintlayout.widget.Group

class DetailsPriceGroupClick(
    private val onClick: View.OnClickListener,
    private val activity: PlatformFindCarActivity
) : (Group) -> Unit {
    override fun invoke(group: Group) {
        onClick.onClick(activity.viewBind.groupShuttlePrice)
    }
}
