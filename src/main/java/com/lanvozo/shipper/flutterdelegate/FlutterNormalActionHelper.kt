/*
 * Both public entry points build a parameter Bundle and share one private launcher. That launcher
 * opens the page in a WholeFlutterActivity and waits for its result through SimpResult. The
 * optional payment values go into the Bundle only when non-null, so the page sees a missing key
 * rather than a default number.
 */
package com.lanvozo.shipper.flutterdelegate

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.lanvozo.shipper.utils.result.SimpResult

/**
 * Cancels a cargo source or an order through its Flutter reason page and reports back whether the
 * page behind has to refresh.
 */
object FlutterNormalActionHelper {

    fun interface ActionHelperResult {
        /** needLastRefresh: the action went through; resultData: the data the page returned. */
        fun actionResult(needLastRefresh: Boolean, resultData: Any)
    }

    @JvmStatic
    fun cancelSourceAction(
        activity: FragmentActivity,
        cargoSourceNumber: String,
        orderType: Int,
        paymentMethod: Int?,
        payMethod: Int?,
        result: ActionHelperResult?
    ) {
        open(activity, CANCEL_SOURCE_REASON_PAGE, Bundle().apply {
            putString("cargoSourceNumber", cargoSourceNumber)
            putInt("orderType", orderType)
            paymentMethod?.let { putInt("paymentMethod", it) }
            payMethod?.let { putInt("payMethod", it) }
        }, result)
    }

    @JvmStatic
    fun cancelOrderAction(
        activity: FragmentActivity,
        orderNumber: String,
        hasDeposit: Boolean,
        paymentMethod: Int?,
        payMethod: Int?,
        result: ActionHelperResult?
    ) {
        open(activity, CANCEL_ORDER_REASON_PAGE, Bundle().apply {
            putString("orderNumber", orderNumber)
            putBoolean("hasDeposit", hasDeposit)
            paymentMethod?.let { putInt("paymentMethod", it) }
            payMethod?.let { putInt("payMethod", it) }
        }, result)
    }

    private fun open(activity: FragmentActivity, route: String, params: Bundle, result: ActionHelperResult?) {
        val intent = WholeFlutterActivity.WholeFlutterEngineIntentBuilder(route).addParam(params).build(activity)
        // Any result code other than RESULT_OK, including a cancelled or backed-out page, reports
        // false; when the page returned no extras, the callback gets an empty Bundle, never null.
        SimpResult.getInstance().startActivityForResult(activity, intent) { resultCode, data ->
            result?.actionResult(resultCode == Activity.RESULT_OK, data?.extras ?: Bundle())
        }
    }

    /**
     * These paths are the routes handed to WholeFlutterEngineIntentBuilder, so they must name the
     * reason pages exactly as the Flutter side registers them.
     */
    private const val CANCEL_SOURCE_REASON_PAGE = "native/module.ui/ui/whole_deliver/cancel_source_reason_page"
    private const val CANCEL_ORDER_REASON_PAGE = "native/module.ui/ui/whole_deliver/cancel_order_reason_page"
}
