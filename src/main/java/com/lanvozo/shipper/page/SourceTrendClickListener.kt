/*
 * Routes a tap on a source-trend dialog item to a detail screen for one cargo source. The type
 * string is parsed as an integer at each use, so a non-numeric value throws NumberFormatException.
 * When OrderListAdapter.orderType classifies the type as 2, the native snatch detail screen opens
 * on the tab chosen by trendType. Every other order type opens the Flutter source detail page.
 */
package com.lanvozo.shipper.page

import android.os.Bundle
import com.lanvozo.shipper.dialog.SourceTrendDialog
import com.lanvozo.shipper.flutterdelegate.WholeFlutterActivity
import com.lanvozo.shipper.page.order.details.OrderListAdapter
import com.lanvozo.shipper.page.order.details.snatch.SnatchDetailActivity
import com.lanvozo.shipper.page.order.details.snatch.SnatchTabFragment

class SourceTrendClickListener(
    private val type: String,
    private val activity: MainActivity,
    private val sourceNumber: String
) : SourceTrendDialog.ItemTrendClick {
    override fun onItem(trendType: Int) {
        // trendType values 1 to 4 select the basic, intent-driver, browse and recommend tabs in
        // that order; any other value opens nothing.
        if (OrderListAdapter.orderType(type.toInt()) == 2) when (trendType) {
            1 -> SnatchDetailActivity.start(
                context = activity,
                cargoSourceNumber = sourceNumber,
                type = type.toInt(),
                defaultTabIndex = SnatchTabFragment.TAB_BASIC
            )

            2 -> SnatchDetailActivity.start(
                context = activity,
                cargoSourceNumber = sourceNumber,
                type = type.toInt(),
                defaultTabIndex = SnatchTabFragment.TAB_INTENT_DRIVER
            )

            3 -> SnatchDetailActivity.start(
                context = activity,
                cargoSourceNumber = sourceNumber,
                type = type.toInt(),
                defaultTabIndex = SnatchTabFragment.TAB_BROWSE
            )

            4 -> SnatchDetailActivity.start(
                context = activity,
                cargoSourceNumber = sourceNumber,
                type = type.toInt(),
                defaultTabIndex = SnatchTabFragment.TAB_RECOMMEND
            )
        } else {
            // trendType plays no part here; the page receives only the source number and the
            // parsed type.
            val intent = WholeFlutterActivity.WholeFlutterEngineIntentBuilder("native/module.ui/ui/source/source_detail_page").addParam(Bundle().apply {
                putString("sourceNumber", sourceNumber)
                putInt("type", type.toInt())
            }).build(activity)
            activity.startActivity(intent)
        }
    }
}
