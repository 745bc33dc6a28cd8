/*
 * Handles a push message delivered through Waker. It clears the pending PushMessageReceiverWake
 * message, then parses the PushEntity on the main thread and dispatches by its type.
 * Order-complete messages open the order details Flutter page on the top activity. Assign-order
 * messages are posted to EventBus as an AssignOrderEntity. Two marketing templates open Flutter
 * pages with specialLineName or routeId taken from the data map. Other types do nothing.
 */
package com.lanvozo.shipper.utils.wake

import android.app.Activity
import android.os.Bundle
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.lanvozo.shipper.bean.AssignOrderEntity
import com.lanvozo.shipper.bean.OrderPushFromJpushBean
import com.lanvozo.shipper.bean.PushEntity
import com.lanvozo.shipper.flutterdelegate.AssignTrivialFlutterDelegate
import com.lanvozo.shipper.flutterdelegate.WholeFlutterActivity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jm.shipper.JMFlutterActivity
import org.greenrobot.eventbus.EventBus

class JpushListenner(val activity: Activity) : Waker.MessageListenner {
    companion object {
        @JvmStatic
        val PushMessageReceiverWake = "PushMessageReceiverWake"
    }

    override fun onMessage(any: Any) {
        // Removed before handling, so the message is cleared even if parsing below throws.
        Waker.removeMessage(PushMessageReceiverWake)
        // Runs the handling on the main thread after the current message, rather than inside the
        // listener call.
        activity.window.decorView.post {
            any as PushEntity
            // data is a JSON string; its cargoSourceNumber becomes the orderNumber argument of the
            // details page.
            val data = Gson().fromJson(any.data, OrderPushFromJpushBean::class.java)
            if (any.type == "OrderCompleteonNotifyMessageOpened") {
                // Uses the top activity rather than the listener's own activity, so the page opens
                // over whatever screen is currently showing.
                val currentActivity = ActivityUtils.getTopActivity()
                currentActivity.startActivity(
                    WholeFlutterActivity.WholeFlutterEngineIntentBuilder("native/module.ui/ui/order/order_details/order_details_page")
                        .addParam(Bundle().apply {
                            putString("orderNumber", data.cargoSourceNumber)
                        })
                        .build(currentActivity)
                )
            } else if (any.type == "assignShipperOrder") {
                val entity = Gson().fromJson(any.data, AssignOrderEntity::class.java)
                EventBus.getDefault().post(entity)
            }else if (any.type == "JG_MSG_TEMPLATE_HOLIDAY_GIFT_MARKETING_PUSH") {
                // Parsed as a generic map; a missing key is interpolated below as the text "null".
                val data = GsonUtils.fromJson<MutableMap<String, Any>>(
                    any.data, object : TypeToken<Map<String, Any>?>() {}.rawType
                )
                activity.startActivity(
                    JMFlutterActivity.JMCachedEngineIntentBuilder("native/special/trivial_ship_options").addActivityDelegate(AssignTrivialFlutterDelegate::class.java)
                        .addParam(Bundle().apply {
                            putString("specialLineName", "${data["specialLineName"]}")
                        })
                        .build(activity)
                )
            }else if (any.type == "JG_MSG_TEMPLATE_TIMED_SPECIAL_MARKETING_PUSH") {
                val data = GsonUtils.fromJson<MutableMap<String, Any>>(
                    any.data, object : TypeToken<Map<String, Any>?>() {}.rawType
                )
                activity.startActivity(
                    JMFlutterActivity.JMCachedEngineIntentBuilder("native/special/special_line_order").addActivityDelegate(AssignTrivialFlutterDelegate::class.java)
                        .addParam(Bundle().apply {
                            putString("routeId", "${data["routeId"]}")
                        })
                        .build(activity)
                )
            }
        }
    }
}
