package com.lanvozo.shipper.utils.wake

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.widget.TextView
import com.lanvozo.shipper.base.UserInfoManage
import com.lanvozo.shipper.bean.TokenInfo
import com.lanvozo.shipper.flutterdelegate.WholeFlutterActivity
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** Deep links jumstchz://wake/... handed to the Waker, as the launcher hands them on. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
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
        Waker.unregisterListenner(listener)
    }

    @Test
    fun linkOpensItsFlutterPageWithTheLinkParams() {
        UserInfoManage.instance.saveTokenInfo(TokenInfo("T1"))

        wake("jumstchz://wake/common?redirectCode=CharteredCarPublish&capacityCode=C7")

        val started = shadowOf(activity).nextStartedActivity
        assertEquals(WholeFlutterActivity::class.java.name, started.component?.className)
        assertEquals("native/module.ui/ui/chartered_car/chartered_car_page", started.getStringExtra("router_name_key"))
        assertEquals("C7", started.getBundleExtra("param_key")?.getString("capacityCode"))
    }

    @Test
    fun linkNeedsLogin() {
        UserInfoManage.instance.clearTokenInfo()

        wake("jumstchz://wake/common?redirectCode=WholeCarPage")

        assertNull(shadowOf(activity).nextStartedActivity)
        // blankj's toast carries its text in its own view
        assertEquals("此功能需要登录", ShadowToast.getLatestToast().view!!.findViewById<TextView>(android.R.id.message).text.toString())
    }
}
