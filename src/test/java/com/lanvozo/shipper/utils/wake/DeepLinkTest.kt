/*
 * Checks both outcomes of a wake link. With a stored token, the page named by redirectCode opens
 * with the link's parameters; with no token, nothing starts and a login toast shows. setUp
 * prepares DataStoreUtils and a plain activity. wake registers a UriWakeListenner on Waker, sends
 * the link, idles the main looper so it is delivered, and then unregisters the listener.
 */
package com.lanvozo.shipper.utils.wake

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.widget.TextView
import com.lanvozo.shipper.base.UserInfoManage
import com.lanvozo.shipper.bean.TokenInfo
import com.lanvozo.shipper.flutterdelegate.WholeFlutterActivity
import com.lanvozo.shipper.page.MainActivity
import com.lanvozo.shipper.page.order.create.PostingBackend
import com.lanvozo.shipper.splash.SplashActivity
import com.weldevo.base.utils.DataStoreUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Deep links jumstchz://wake/...: the launcher hands them to the Waker, and the main screen opens their page. */
@RunWith(RobolectricTestRunner::class)
class DeepLinkTest {
    private lateinit var activity: Activity

    @Before
    fun setUp() {
        DataStoreUtils.getInstance().init(RuntimeEnvironment.getApplication())
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    }

    private fun wake(link: String) {
        val listener = UriWakeListenner(activity)
        Waker.registerListenner(UriWakeListenner.UriWakeListennerWake, listener)
        Waker.sendMessage(UriWakeListenner.UriWakeListennerWake, link)
        shadowOf(Looper.getMainLooper()).idle()
        // Waker is reached statically, so the listener is removed here to keep it from receiving
        // links sent by later tests.
        Waker.unregisterListenner(listener)
    }

    @Test
    fun linkOpensItsFlutterPageWithTheLinkParams() {
        UserInfoManage.instance.saveTokenInfo(TokenInfo("T1"))
        // The backend is stopped in finally, so a failed assertion does not leave it running for
        // later tests.
        val backend = PostingBackend().apply { start() }
        try {
            // MainActivity is built first because the opened page is read from its started
            // activities, not from the splash screen's.
            val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            val link = Uri.parse("jumstchz://wake/common?redirectCode=CharteredCarPublish&capacityCode=C7")
            Robolectric.buildActivity(SplashActivity::class.java, Intent(Intent.ACTION_VIEW, link)).setup()
            shadowOf(Looper.getMainLooper()).idle()

            val started = shadowOf(main).nextStartedActivity
            assertEquals(WholeFlutterActivity::class.java.name, started.component?.className)
            // redirectCode selects the Flutter route, and the other link parameters, such as
            // capacityCode, go into the param bundle.
            assertEquals("native/module.ui/ui/chartered_car/chartered_car_page", started.getStringExtra("router_name_key"))
            assertEquals("C7", started.getBundleExtra("param_key")?.getString("capacityCode"))
        } finally {
            backend.stop()
        }
    }

    @Test
    fun linkNeedsLogin() {
        UserInfoManage.instance.clearTokenInfo()

        wake("jumstchz://wake/common?redirectCode=WholeCarPage")

        // With no token, the listener's activity starts nothing.
        assertNull(shadowOf(activity).nextStartedActivity)
        // blankj's toast carries its text in its own view
        assertEquals("此功能需要登录", ShadowToast.getLatestToast().view!!.findViewById<TextView>(android.R.id.message).text.toString())
    }
}
