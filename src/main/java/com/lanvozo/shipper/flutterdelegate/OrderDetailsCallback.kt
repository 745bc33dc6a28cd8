/*
 * Opens the Flutter order-details page through WholeFlutterActivity, passing the order number as a
 * bundle parameter; a null number opens nothing.
 */
package com.lanvozo.shipper.flutterdelegate

import android.os.Bundle

class OrderDetailsCallback(val fragment: MainTabFlutterFragment) : (String?) -> Unit {
    override fun invoke(orderNumber: String?) {
        orderNumber?.let {
            val intent = WholeFlutterActivity.WholeFlutterEngineIntentBuilder("native/module.ui/ui/order/order_details/order_details_page")
                .addParam(Bundle().apply { putString("orderNumber", it) })
                .build(fragment.requireActivity())
            fragment.startActivity(intent)
        }
    }
}
