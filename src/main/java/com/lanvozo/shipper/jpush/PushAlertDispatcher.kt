/*
 * Turns a custom push message into a dialog over whichever activity is currently on top. The
 * event's extra JSON is parsed into a PushAlertBody, and its type string chooses one of three
 * branches. Each branch builds a dialog whose click opens either the snatch detail screen or a
 * Flutter order-details page. Every dialog goes to PushDialogManager rather than being shown
 * directly. Unknown types and a missing top activity show nothing, and parse errors are only
 * logged.
 */
package com.lanvozo.shipper.jpush

import android.app.Activity
import android.util.Log

import com.blankj.utilcode.util.ActivityUtils
import com.lanvozo.shipper.bean.PushAlertBody
import com.lanvozo.shipper.bean.PushAlertEvent
import com.lanvozo.shipper.dialog.PushAlertDialog
import com.lanvozo.shipper.dialog.PushDialogManager
import com.lanvozo.shipper.page.order.details.snatch.SnatchDetailActivity
import com.lanvozo.shipper.page.order.details.snatch.SnatchTabFragment
import com.lanvozo.shipper.flutterdelegate.WholeFlutterActivity
import com.google.gson.Gson

import android.os.Bundle

/**
 * 根据推送消息的类型在当前页面弹出提示框
 */
object PushAlertDispatcher {

    private const val TAG: String = "PushAlertDispatcher"

    /**
     * A single Gson instance is reused for every event.
     */
    private val gson = Gson()

    fun onEvent(event: PushAlertEvent) {
        Log.d(TAG, "onEvent() called")
        // The dialog and any navigation use the activity on top at dispatch time; with none, the
        // event is dropped.
        val activity: Activity? = ActivityUtils.getTopActivity()
        Log.d(TAG, "onEvent() called with: activity = $activity, event=$event")
        if (activity == null) {
            return
        }
        try {
            // A null or unparsable extra ends in the catch below, so no dialog appears.
            val type = gson.fromJson(event.extra, PushAlertBody::class.java)
            // Type strings must match exactly; anything else falls to the empty else branch.
            when (type.type) {
                "APP_ALERT_DRIVER_ADD_OFFER_AMOUNT",
                "APP_ALERT_DRIVER_SUB_OFFER_AMOUNT" -> {
                    // Both offer-amount types share this branch. The click opens
                    // SnatchDetailActivity at TAB_BASIC for cargoSourceNumber, or for an empty
                    // string when it is absent.
                    showAlertDialog(activity, event.title, event.content) {
                        SnatchDetailActivity.start(
                            activity,
                            type.cargoSourceNumber ?: "",
                            12,
                            SnatchTabFragment.TAB_BASIC,
                            false,
                            true
                        )
                    }
                }
                "APP_ALERT_DRIVER_LOCK_ORDER_CONFIRM" -> {
                    showAlertDialog(activity, event.title, event.content) {
                        // Same launch as the offer branch but without the trailing true argument,
                        // so it uses start's five-argument form.
                        SnatchDetailActivity.start(
                            activity,
                            type.cargoSourceNumber ?: "",
                            12,
                            SnatchTabFragment.TAB_BASIC,
                            false
                        )
                    }
                }
                "APP_ALERT_DRIVER_APPLY_UPDATE_ORDER" -> {
                    showAlertDialog(activity, event.title, event.content) {
                        // Opens the Flutter order-details route with orderNumber in a Bundle
                        // (empty when absent), and starts the built Intent from the top activity.
                        WholeFlutterActivity.WholeFlutterEngineIntentBuilder(
                            "native/module.ui/ui/order/order_details/order_details_page"
                        ).addParam(
                            Bundle().apply {
                                putString("orderNumber", type.orderNumber ?: "")
                            }
                        ).build(activity).apply {
                            activity.startActivity(this)
                        }
                    }
                }
                else -> {}
            }
        } catch (e: Exception) {
            // Catching here keeps a bad payload to log output only.
            e.printStackTrace()
            Log.e(TAG, "onEvent() error ", e)
        }

    }

    /**
     * onClick is optional and passed into PushAlertDialog; PushDialogManager, not this method,
     * decides how the dialog is displayed.
     */
    private fun showAlertDialog(
        activity: Activity,
        title: String,
        content: String,
        onClick: (() -> Unit)? = null
    ) {
        PushAlertDialog(activity, title, content, onClick).also { dialog ->
            PushDialogManager.showDialog(dialog)
        }
    }

}
