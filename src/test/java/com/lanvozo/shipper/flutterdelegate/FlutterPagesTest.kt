/*
 * Drives Flutter pages hosted by JMFlutterActivity under Robolectric and checks what the native
 * delegates do when Dart invokes their channel methods. open puts a route, a delegate class and a
 * param bundle into the cached-engine intent and runs the activity up to resumed. call then feeds
 * a method name and its arguments into the engine's dart executor through callFromDart and returns
 * a Reply that records the native answer. setUp must run first, so that DataStoreUtils is
 * initialised and this instance is registered on the default EventBus; that registration is how
 * TabIndex events from the delegates reach tabs.
 */
package com.lanvozo.shipper.flutterdelegate

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import com.jm.shipper.FlutterActivityDelegate
import com.jm.shipper.JMFlutterActivity
import com.lanvozo.shipper.R
import com.lanvozo.shipper.base.UserInfoManage
import com.lanvozo.shipper.bean.TabIndex
import com.lanvozo.shipper.page.MainActivity
import com.lanvozo.shipper.page.order.create.PostingBackend
import com.lanvozo.shipper.page.other.ScanActivity
import com.weldevo.base.net.NetConstant
import com.weldevo.base.utils.DataStoreUtils
import io.flutter.plugin.common.MethodChannel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Flutter pages opened from native code, and the native side of their method calls (as Dart would call them). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FlutterPagesTest {

    /** What Dart would receive as the reply. */
    class Reply : MethodChannel.Result {
        /**
         * Holds the argument passed to success and stays null until a handler replies, so a reply
         * that is answered later shows up only once the result arrives.
         */
        var value: Any? = null
        /**
         * Set by both error and notImplemented; notImplemented is stored as the string
         * notImplemented, so both kinds of failure can be checked the same way.
         */
        var errorCode: String? = null
        override fun success(result: Any?) { value = result }
        override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) { this.errorCode = errorCode }
        override fun notImplemented() { errorCode = "notImplemented" }
    }

    /**
     * Every TabIndex posted on the default EventBus while this instance is registered, in posting
     * order.
     */
    private val tabs = mutableListOf<TabIndex>()

    /**
     * EventBus finds this public subscriber through the annotation and uses its default
     * posting-thread delivery, so events posted during a call are already in tabs when the call
     * returns.
     */
    @Subscribe
    fun onTab(tab: TabIndex) { tabs.add(tab) }

    @Before
    fun setUp() {
        // The login and switch_url delegates read and write through DataStoreUtils, so it must be
        // bound to the Robolectric application before any page opens.
        DataStoreUtils.getInstance().init(RuntimeEnvironment.getApplication())
        // JUnit makes a new instance for each test, so registration happens here and is undone in
        // tearDown; a leftover registration would keep an old instance receiving events.
        EventBus.getDefault().register(this)
    }

    @After
    fun tearDown() {
        EventBus.getDefault().unregister(this)
    }

    /**
     * JMCachedEngineIntentBuilder carries the route, the delegate class and the params as intent
     * extras; setup then runs create, start and resume and returns the live activity.
     */
    private fun open(route: String, delegate: Class<out FlutterActivityDelegate>, params: Bundle = Bundle()): JMFlutterActivity {
        val intent = JMFlutterActivity.JMCachedEngineIntentBuilder(route).addActivityDelegate(delegate)
            .addParam(params).build(RuntimeEnvironment.getApplication())
        return Robolectric.buildActivity(JMFlutterActivity::class.java, intent).setup().get()
    }

    /**
     * Defaults to SINGLE_CHANNEL, where the business delegates answer, while the router query
     * passes MODULE_UI_CHANNEL. The Reply is returned even if nothing has answered yet.
     */
    private fun call(activity: JMFlutterActivity, method: String, args: Any?, channel: String = JMFlutterActivity.SINGLE_CHANNEL): Reply =
        Reply().also { activity.flutterEngine!!.dartExecutor.callFromDart(channel, method, args, it) }

    @Test
    fun pageGetsItsRouteAndParams() {
        val activity = open("native/mine/near_car_page", ModuleUIFlutterDelegate::class.java,
            Bundle().apply { putString("orderNumber", "O1") })

        // The route given to open becomes the engine's initial route, and initialize_router_method
        // on the module UI channel echoes it back with the param bundle turned into a map.
        assertEquals("native/mine/near_car_page", activity.flutterEngine!!.initialRoute)
        @Suppress("UNCHECKED_CAST")
        val router = call(activity, "initialize_router_method", null, JMFlutterActivity.MODULE_UI_CHANNEL).value as Map<String, Any?>
        assertEquals("native/mine/near_car_page", router["router"])
        assertEquals("O1", (router["param"] as Map<*, *>)["orderNumber"])
    }

    @Test
    fun loginSuccessSavesTokenAndUserThenCloses() {
        val activity = open("native/login/login", LoginFlutterDelegate::class.java)

        // The argument is a JSON string, not a map; with popPage true the delegate saves the token
        // and user, sets RESULT_OK and finishes the activity.
        val reply = call(activity, "login_success_method",
            """{"loginResultBean":{"token":"T1","uid":"U1"},"userInfo":{"phone":"13800000000"},"popPage":true}""")

        // The success reply is an empty string, not null.
        assertEquals("", reply.value)
        assertEquals("T1", UserInfoManage.getInstance().tokenInfo?.token)
        assertEquals("13800000000", UserInfoManage.getInstance().userInfo?.phone)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun switchUrlStoresTheNewBaseUrl() {
        val activity = open("native/login/login", BaseFlutterDelegate::class.java)

        call(activity, "switch_url", mapOf("baseUrl" to "http://127.0.0.1:8/api/gateway.do"))

        assertEquals("http://127.0.0.1:8/", NetConstant.baseUrl)
        assertEquals("http://127.0.0.1:8/", DataStoreUtils.getInstance().getDataBlocking("baseUrl", ""))
    }

    @Test
    fun changeMainTabSwitchesTheBottomTab() {
        val activity = open("native/order/order_list_page", BaseFlutterDelegate::class.java)

        call(activity, "change_main_tab", mapOf("jumpTab" to 2))
        // A map without jumpTab falls back to index 0, so the two calls post 2 and then 0.
        call(activity, "change_main_tab", mapOf<String, Any?>())

        assertEquals(listOf(2, 0), tabs.map { it.index })
    }

    @Test
    fun qrScanAnswersWithTheScannedText() {
        val activity = open("native/order/order_list_page", BaseFlutterDelegate::class.java)

        // The reply stays open while ScanActivity runs, and its value arrives only when the scan
        // result comes back through receiveResult.
        val reply = call(activity, "goto_qr_code_method", null)
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(ScanActivity::class.java.name, started.intent.component?.className)
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK,
            Intent().putExtra(ScanActivity.SCAN_RESULT, "SRC-1"))

        assertEquals("SRC-1", reply.value)
    }

    @Test
    fun capacityTabAnswersItsRouteAndOpensAnOrder() {
        // MainActivity calls the gateway as it starts, so a PostingBackend serves it, and finally
        // stops the backend even when an assertion fails.
        val backend = PostingBackend().apply { start() }
        try {
            val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            main.findViewById<View>(R.id.rb_yunli).performClick()
            // Draining the main looper lets the fragment transaction for the clicked tab commit,
            // so findFragmentByTag can see the fragment.
            shadowOf(Looper.getMainLooper()).idle()
            val dart = (main.supportFragmentManager.findFragmentByTag("main_tab_1") as MainTabFlutterFragment).flutterEngine!!.dartExecutor

            val router = Reply().also { dart.callFromDart(JMFlutterActivity.MODULE_UI_CHANNEL, "initialize_router_method", null, it) }
            assertEquals(MainTabFlutterFragment.CAPACITY_ROUTE, (router.value as Map<*, *>)["router"])
            // METHOD_ORDER_DETAILS takes the bare order number as its argument and opens
            // WholeFlutterActivity on the order details route, with the number under orderNumber
            // in the param bundle.
            dart.callFromDart(JMFlutterActivity.SINGLE_CHANNEL, MainTabFlutterFragment.METHOD_ORDER_DETAILS, "O9", Reply())

            val started = shadowOf(main).nextStartedActivity
            assertEquals(WholeFlutterActivity::class.java.name, started.component?.className)
            assertEquals("native/module.ui/ui/order/order_details/order_details_page", started.getStringExtra("router_name_key"))
            assertEquals("O9", started.getBundleExtra("param_key")?.getString("orderNumber"))
        } finally {
            backend.stop()
        }
    }

    @Test
    fun unknownMethodGetsTheNoHandlerError() {
        val activity = open("native/order/order_list_page", BaseFlutterDelegate::class.java)

        // A method that no delegate handles is answered through error, with NO_METHOD_HAND as the
        // code.
        assertEquals(BaseFlutterDelegate.NO_METHOD_HAND, call(activity, "no_such_method", null).errorCode)
    }
}
