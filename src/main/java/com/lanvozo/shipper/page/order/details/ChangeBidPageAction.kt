/*
 * Opens the Flutter change-bid page for one order and passes the order number as
 * cargoSourceNumber. Instances are used as actions that take no argument.
 */
package com.lanvozo.shipper.page.order.details

import android.os.Bundle
import com.lanvozo.shipper.bean.OrderItem
import com.lanvozo.shipper.flutterdelegate.WholeFlutterActivity

class ChangeBidPageAction(private val fragment: WholeOrderFragment, private val item: OrderItem) : () -> Unit {

    override fun invoke() {

        // The route string picks which Flutter page the builder loads.
        val builder =
            WholeFlutterActivity.WholeFlutterEngineIntentBuilder("native/module.ui/ui/whole_deliver/change_bid/change_bid_page")
        val intent = builder.addParam(Bundle().apply {
            putString("cargoSourceNumber", item.number)
        }).build(fragment.requireContext())
        fragment.requireContext().startActivity(intent)
    }
}
