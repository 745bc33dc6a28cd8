/*
 * Opens the order detail Flutter page for a confirmed order and closes the snatch page; a null
 * order number leaves the user on this page.
 */
package com.lanvozo.shipper.page.order.details.snatch

import android.os.Bundle
import com.lanvozo.shipper.flutterdelegate.WholeFlutterActivity

internal class SnatchConfirmOpenOrderAction(private val activity: SnatchDetailActivity) :
    (String?) -> Unit {
    override fun invoke(orderNumber: String?) {
        orderNumber?.also { invokeOrderDetailActivity(it) }
    }

    private fun invokeOrderDetailActivity(number: String) {
        // The number is passed as the orderNumber bundle parameter of the Flutter route, and
        // finish follows startActivity so the detail screen takes this page's place.
        val intent = WholeFlutterActivity.WholeFlutterEngineIntentBuilder("native/module.ui/ui/order/order_details/order_details_page")
            .addParam(Bundle().apply { putString("orderNumber", number) }).build(activity)
        activity.startActivity(intent)
        activity.finish()
    }
}
