/*
 * Opens the Flutter change-bid page for one cargo source in a new activity, with no result
 * expected.
 */
package com.lanvozo.shipper.flutterdelegate

import android.os.Bundle

internal class OpenBidChangeAction(
    private val fragment: MainTabFlutterFragment,
    private val map: Map<String, Any?>
) : () -> Unit {
    override fun invoke() {
        val intent = WholeFlutterActivity.WholeFlutterEngineIntentBuilder("native/module.ui/ui/whole_deliver/change_bid/change_bid_page")
            .addParam(Bundle().apply {
                // The map must hold a String under sourceNumber; a missing or non-String value
                // makes this cast throw.
                putString("cargoSourceNumber", map["sourceNumber"] as String)
            })
            .build(fragment.requireContext())
        fragment.requireContext().startActivity(intent)
    }
}
