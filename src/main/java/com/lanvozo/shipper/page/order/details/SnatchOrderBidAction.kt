/*
 * Opens the Flutter change-bid page for this cargo source. The cargo source number is passed in a
 * bundle through the whole-Flutter engine intent builder.
 */
package com.lanvozo.shipper.page.order.details

import android.os.Bundle
import com.lanvozo.shipper.bean.CargoSourceBean
import com.lanvozo.shipper.flutterdelegate.WholeFlutterActivity

class SnatchOrderBidAction(private val activity: SourceDetailActivity, private val cargoSource: CargoSourceBean) : () -> Unit {
    override fun invoke() {
        val builder = WholeFlutterActivity.WholeFlutterEngineIntentBuilder("native/module.ui/ui/whole_deliver/change_bid/change_bid_page")
        val bundle = Bundle()
        bundle.putString("cargoSourceNumber", cargoSource.cargoSourceNumber)
        val intent = builder.addParam(bundle).build(activity)
        activity.startActivity(intent)
    }
}
