/*
 * Switches the review button in the bottom bar between its "review" and "view review" labels
 * according to the flag.
 */
package com.lanvozo.shipper.page.order.details

import android.widget.TextView

class ReviewButtonTextUpdater(
    val activity: OrderDetailActivity
) : Function1<Boolean, Unit> {
    override fun invoke(it: Boolean) {
        val count = activity.viewBind.bottomLayout.childCount
        for (i in 0 until count) {
            val child = activity.viewBind.bottomLayout.getChildAt(i)
            // Both labels contain 评价, so the button is still found after an earlier toggle, and
            // only the first match is changed.
            if (child is TextView && child.text.contains("评价")) {
                child.text = if (it) "查看评价" else "评价"
                return
            }
        }
    }
}
