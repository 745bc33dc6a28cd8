/*
 * Tests build activities through start(), which records each controller, and move from screen to
 * screen with next(), which builds the activity the app started last. setUp points the app at a
 * MockWebServer that gives every path the same body. tearDown destroys the recorded activities,
 * newest first, lets the app's calls settle and then stops the server. What the splash screen does
 * depends on stored DataStore keys, so tests write show_privacy and advertising_key before
 * starting it.
 */
package com.lanvozo.shipper

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.lanvozo.shipper.bean.TabIndex
import com.lanvozo.shipper.flutterdelegate.MainTabFlutterFragment
import com.lanvozo.shipper.page.CallRecordFragment
import com.lanvozo.shipper.page.HomeFragment
import com.lanvozo.shipper.page.MainActivity
import com.lanvozo.shipper.page.OrderFragment
import com.lanvozo.shipper.page.mine.MineFragment
import com.lanvozo.shipper.splash.AdvertisingActivity
import com.lanvozo.shipper.splash.GuidActivity
import com.lanvozo.shipper.splash.PrivacyActivity
import com.lanvozo.shipper.splash.SplashActivity
import com.weldevo.base.net.NetConstant
import com.weldevo.base.utils.DataStoreUtils
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/** The start path: launcher -> (cached splash ad) -> privacy consent -> guide -> main screen with its five tabs. */
@RunWith(RobolectricTestRunner::class)
class StartPathTest {

    private val server = MockWebServer()
    /**
     * Every controller made by start(), in creation order, so that tearDown can close them.
     */
    private val started = mutableListOf<ActivityController<out Activity>>()

    @get:Rule val handler = JvmUncaughtHandlerRule()

    /**
     * setup() takes the activity through create, start and resume before it is returned.
     */
    private fun <T : Activity> start(cls: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(cls, intent).also { started += it }.setup().get()

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) =
                MockResponse().setBody("{\"code\":\"200\",\"msg\":\"\",\"result\":null}")
        }
        server.start()
        NetConstant.baseUrl = server.url("/").toString()
    }

    @After
    fun tearDown() {
        // Activities left alive would count as "app already running" for the next start.
        started.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        awaitAppCallsDone(server)
        server.shutdown()
    }

    private fun launcher(): Intent =
        RuntimeEnvironment.getApplication().packageManager
            .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().packageName)!!

    /** Runs the main looper a little and returns the activity the app started next. */
    private fun next(): Activity {
        // 300 ms of looper time lets posted and delayed work run before the queue of started
        // activities is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            ?: throw AssertionError("no activity started")
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        return start(cls, intent)
    }

    private fun visibleTab(main: FragmentActivity) =
        main.supportFragmentManager.fragments.single { it.tag?.startsWith("main_tab_") == true && it.isVisible }

    @Test
    fun firstStartShowsPrivacyAndConsentLeadsToHomeTab() {
        start(SplashActivity::class.java, launcher())
        val privacy = next()
        assertTrue(privacy is PrivacyActivity)

        privacy.findViewById<View>(R.id.btn_agree).performClick()
        // Agreeing runs the consent start-up path, and its process-ending handler is cleared at
        // once.
        handler.restore()
        // The default passed is true, so reading false shows that the click stored the consent.
        assertFalse(DataStoreUtils.getInstance().getDataBlocking("show_privacy", true))
        val guide = next()
        assertTrue(guide is GuidActivity)

        guide.findViewById<View>(R.id.tv_confirm).performClick()
        val main = next() as MainActivity
        // Fragment commits run later on the main looper, so the looper runs before the visible tab
        // is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(visibleTab(main) is HomeFragment)
    }

    @Test
    fun laterStartWithConsentGoesStraightToMain() {
        // With consent already stored, the splash screen goes straight to main, with no privacy
        // screen and no guide.
        DataStoreUtils.getInstance().putDataBlock("show_privacy", false)
        start(SplashActivity::class.java, launcher())
        assertTrue(next() is MainActivity)
    }

    @Test
    fun cachedSplashAdShowsUntilItsCountdownEnds() {
        DataStoreUtils.getInstance().putDataBlock("show_privacy", false)
        // With timing 1, the two seconds of looper time below are enough for the ad screen to hand
        // over to main.
        DataStoreUtils.getInstance().putDataBlock("advertising_key", """{"splashScreenCode":"S1","title":"ad",
            "link":"","thumbnail":"","originalDrawing":"","openType":1,"timing":1}""")
        try {
            start(SplashActivity::class.java, launcher())
            assertTrue(next() is AdvertisingActivity)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            assertTrue(next() is MainActivity)
        } finally {
            // Cleared in finally, so a failed assertion does not leave the ad stored for later
            // tests.
            DataStoreUtils.getInstance().putDataBlock("advertising_key", "")
        }
    }

    @Test
    fun eachBottomTabOpensItsFragmentAndTabIndexSwitches() {
        val main = start(MainActivity::class.java)
        val tabs = listOf(
            R.id.rb_home to HomeFragment::class.java,
            R.id.rb_yunli to MainTabFlutterFragment::class.java,
            R.id.rb_orders to OrderFragment::class.java,
            R.id.rb_phone to CallRecordFragment::class.java,
            R.id.rb_mine to MineFragment::class.java,
        )
        // Reversed, starting from the mine tab, so every click moves away from the tab shown
        // before it, and the home tab shown at start is checked last.
        for ((id, cls) in tabs.reversed()) {
            main.findViewById<View>(id).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(cls, visibleTab(main).javaClass)
        }

        // TabIndex 2 selects the orders tab, the third entry in the list above.
        EventBus.getDefault().post(TabIndex(2, "source"))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(visibleTab(main) is OrderFragment)
    }
}
