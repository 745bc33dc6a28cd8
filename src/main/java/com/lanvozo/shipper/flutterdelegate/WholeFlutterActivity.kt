/*
 * Opens whole-truck Flutter pages in their own activity type. The nested builder wraps
 * JMCachedEngineIntentBuilder and attaches BaseFlutterDelegate. It then points the built intent at
 * WholeFlutterActivity, keeping the extras the parent builder added.
 */
package com.lanvozo.shipper.flutterdelegate

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.jm.shipper.JMFlutterActivity
import io.flutter.plugin.common.MethodChannel

/**
 * Host of the "module.ui" Flutter pages (whole-truck shipping). Without a route it opens the
 * whole-truck shipments page. The page's calls are answered by BaseFlutterDelegate, as on a
 * JMFlutterActivity page.
 */
class WholeFlutterActivity : JMFlutterActivity() {

    /** A Flutter call waiting for a page opened from here to come back. */
    var backResult: MethodChannel.Result? = null

    class WholeFlutterEngineIntentBuilder @JvmOverloads constructor(route: String? = null) {
        private val builder = JMFlutterActivity.JMCachedEngineIntentBuilder(route ?: DEFAULT_ROUTE)
            .addActivityDelegate(BaseFlutterDelegate::class.java)

        fun addParam(bundle: Bundle): WholeFlutterEngineIntentBuilder {
            builder.addParam(bundle)
            return this
        }

        /**
         * setClass runs after the parent builder has built the intent, so this class replaces
         * whichever activity that builder targeted.
         */
        fun build(context: Context): Intent =
            builder.build(context).setClass(context, WholeFlutterActivity::class.java)
    }

    companion object {
        /** The whole-truck shipments page (FlutterRouterNames.Whole_Car_Shipments). */
        const val DEFAULT_ROUTE = "native/module.ui/ui/whole_deliver/complete_vehicles_page"
    }
}
