/*
 * Sends JPush broadcasts straight to JMessageReceiver and checks which screens it starts. deliver
 * aims an explicit intent at the receiver, with the title, message and extra JSON under JPush's
 * extra keys. It then idles the main looper, so the receiver and anything it posted have run
 * before the assertions. A tapped notification launches SplashActivity marked as coming from a
 * notice, and a custom message with a title shows an alert over the current activity whose process
 * button opens the order details page.
 */
package com.lanvozo.shipper.jpush

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import cn.jpush.android.service.JPushMessageReceiver
import com.lanvozo.shipper.R
import com.lanvozo.shipper.page.mine.SettingActivity
import com.lanvozo.shipper.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** JPush delivers to the receiver declared in the manifest. */
@RunWith(RobolectricTestRunner::class)
class JMessageReceiverTest {

    /**
     * A getter, so every use reads the application of the current Robolectric environment.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    private fun deliver(action: String, title: String?, message: String?, extra: String?) {
        val intent = Intent(action).setClass(app, JMessageReceiver::class.java)
            .putExtra(JPushMessageReceiver.EXTRA_TITLE, title)
            .putExtra(JPushMessageReceiver.EXTRA_MESSAGE, message)
            .putExtra(JPushMessageReceiver.EXTRA_EXTRA, extra)
        app.sendBroadcast(intent)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun tappedNotificationOpensTheAppMarkedAsFromANotification() {
        deliver(JPushMessageReceiver.ACTION_NOTIFICATION_OPENED, "新订单", "您有新的订单", """{"type":"other"}""")

        // The receiver starts the screen from its own context, so the launch is recorded on the
        // application's shadow and not on an activity.
        val started = shadowOf(app).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, started.component?.className)
        assertEquals("notice", started.getStringExtra(SplashActivity.noticeFromNotifacation))
    }

    @Test
    fun customMessageRaisesItsAlertOverTheCurrentScreenAndOpensTheOrder() {
        val screen = Robolectric.buildActivity(SettingActivity::class.java).setup().get()

        deliver(JPushMessageReceiver.ACTION_MESSAGE, "", "内容", """{"type":"APP_ALERT_DRIVER_APPLY_UPDATE_ORDER"}""")
        assertNull(ShadowDialog.getLatestDialog()) // a message without a title raises nothing

        deliver(JPushMessageReceiver.ACTION_MESSAGE, "司机申请修改订单", "请尽快处理",
            """{"type":"APP_ALERT_DRIVER_APPLY_UPDATE_ORDER","orderNumber":"O1"}""")
        val alert = ShadowDialog.getLatestDialog()
        assertEquals("司机申请修改订单", alert.findViewById<TextView>(R.id.tv_title).text.toString())
        // tv_process is the alert's action button; the orderNumber from the extra JSON goes into
        // param_key, and the page starts from the screen that was shown at the time.
        alert.findViewById<View>(R.id.tv_process).performClick()

        val opened = shadowOf(screen).nextStartedActivity
        assertEquals("native/module.ui/ui/order/order_details/order_details_page", opened.getStringExtra("router_name_key"))
        assertEquals("O1", opened.getBundleExtra("param_key")!!.getString("orderNumber"))
    }
}
