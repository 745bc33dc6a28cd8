/*
 * Drives the app through its first screens against a MockWebServer that answers every request with
 * the same body. next() builds the activity the app started last, topWindow() reaches pop-ups that
 * live in their own windows, touch() checks and presses one control, and picture() can save each
 * screen. The steps must run in this order, because each lifted touch opens the screen the
 * following steps work on.
 */
package com.lanvozo.shipper

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.google.android.material.tabs.TabLayout
import com.weldevo.base.net.NetConstant
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * Walks from the launcher on a 360x740dp phone, with real drawing, by touch: the privacy screen, the guide, each
 * bottom tab and the dialog or drop-down that the home, order and mine tabs open first. Each control the code
 * uses must have a size, lie on the screen (scrolled to, as a finger would) and take the touch at its middle.
 * With -Dscreens.dir=folder a picture of each screen is written there.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
class ScreenWalkTest {
    private val server = MockWebServer()
    @get:Rule val handler = JvmUncaughtHandlerRule()

    @Before fun setUp() {
        // Every path gets code "200" and a null result, whatever was asked.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) =
                MockResponse().setBody("{\"code\":\"200\",\"msg\":\"\",\"result\":null}")
        }
        server.start()
        // Has to be set before any screen makes a call.
        NetConstant.baseUrl = server.url("/").toString()
    }

    /**
     * The app's calls must settle first; otherwise calls still in flight would fail against a
     * closed server.
     */
    @After fun tearDown() { awaitAppCallsDone(server); server.shutdown() }

    /**
     * Advances the main looper's clock by ms and runs any posted or delayed work that falls due.
     */
    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * Waits 500 ms of looper time, then fully sets up the activity that was started most recently;
     * fails if none was started.
     */
    private fun next(): Activity {
        idle(500)
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity ?: throw AssertionError("no screen opened")
        return Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup().get()
    }

    /**
     * WindowManagerGlobal is a hidden platform class, so it is reached by reflection. Its list of
     * views ends with the window added last, which is the pop-up just opened.
     */
    @Suppress("UNCHECKED_CAST")
    private fun topWindow(): View = Class.forName("android.view.WindowManagerGlobal").let { c ->
        (c.getMethod("getWindowViews").invoke(c.getMethod("getInstance").invoke(null)) as List<View>).last()
    }

    private fun picture(root: View, name: String) {
        val dir = System.getProperty("screens.dir") ?: return
        // createBitmap rejects a width or height of 0, so the root must already be laid out.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File(dir).apply { mkdirs() }.resolve("$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /** The view [id] that shows in [root] (a hidden tab holds views with the same ids). */
    private fun shown(root: View, id: Int): View? = when {
        // A hidden subtree is skipped as a whole, so a view with the same id inside a hidden tab
        // is never returned.
        !root.isShown -> null
        root.id == id -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { shown(root.getChildAt(it), id) }
        else -> null
    }

    /** Scrolls [id] (of a tab row, its second tab) into view in [root], checks it has a size and lies on the screen, and touches its middle. */
    private fun touch(root: View, id: Int, lift: Boolean = false) {
        val name = root.resources.getResourceEntryName(id)
        // A TabLayout's first child is the strip of tab views, so index 1 is the second tab.
        val v = shown(root, id)?.let { if (it is TabLayout) (it.getChildAt(0) as ViewGroup).getChildAt(1) else it }
            ?: throw AssertionError("$name is not shown")
        // immediate=true scrolls the enclosing scroll views at once, without animation.
        v.requestRectangleOnScreen(Rect(0, 0, v.width, v.height), true)
        idle(50)
        val at = IntArray(2).also { v.getLocationOnScreen(it) }
        val screen = Rect(0, 0, root.resources.displayMetrics.widthPixels, root.resources.displayMetrics.heightPixels)
        assertTrue("$name is ${v.width}x${v.height}", v.width > 0 && v.height > 0)
        assertTrue("$name at ${at.toList()} is off the screen", screen.contains(Rect(at[0], at[1], at[0] + v.width, at[1] + v.height)))
        val inWindow = IntArray(2).also { v.getLocationInWindow(it) }
        // Touch coordinates are relative to the window, unlike the screen position checked above.
        // For example, a 100x40 control at (20,300) is touched at (70,320).
        val x = inWindow[0] + v.width / 2f
        val y = inWindow[1] + v.height / 2f
        val time = SystemClock.uptimeMillis()
        // Sent from the root view, so the event passes through every parent, and a parent that
        // intercepts the touch keeps it from reaching the control.
        v.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        idle(200)
        // Read before the second event ends the touch. The 200 ms wait above outlasts the tap
        // timeout, after which a view inside a scrolling parent also shows as pressed.
        val pressed = v.isPressed
        // CANCEL ends the touch without a click, so the walk stays on this screen; UP completes
        // the click.
        v.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time + 200, if (lift) MotionEvent.ACTION_UP else MotionEvent.ACTION_CANCEL, x, y, 0))
        assertTrue("a touch on the middle of $name does not reach it", pressed)
        if (lift) idle(800)
    }

    @Test
    fun eachFirstScreenIsReachedByTouch() {
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        Robolectric.buildActivity(Class.forName(launch.component!!.className).asSubclass(Activity::class.java), launch).setup()
        val privacy = next().window.decorView
        picture(privacy, "privacy")
        listOf(R.id.tv_privacy, R.id.btn_cancel).forEach { touch(privacy, it) }
        touch(privacy, R.id.btn_agree, lift = true)
        // Agreeing runs the consent start-up path, which installs a process-ending handler, so
        // that handler is cleared before anything else can fail.
        handler.restore()
        val guide = next().window.decorView
        idle(500)
        picture(guide, "guide")
        touch(guide, R.id.tv_confirm, lift = true)
        val main = next().window.decorView
        idle(1000)

        picture(main, "home")
        listOf(R.id.fl_message, R.id.tv_login, R.id.ll_create_source, R.id.ll_special, R.id.ll_trivial, R.id.ll_whole,
            R.id.tv_assgin_line, R.id.tv_country_lines, R.id.tv_oil_card, R.id.tv_online_insured, R.id.tv_more).forEach { touch(main, it) }
        touch(main, R.id.float_button, lift = true)
        // float_button opens its own window, and the next touches go to that window rather than to
        // main.
        val service = topWindow()
        picture(service, "home_service")
        listOf(R.id.tv_ld, R.id.tv_zc).forEach { touch(service, it) }
        // A back key is sent as a down/up pair to the pop-up's root before the walk returns to the
        // main window.
        listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP).forEach { service.dispatchKeyEvent(KeyEvent(it, KeyEvent.KEYCODE_BACK)) }
        idle(300)

        touch(main, R.id.rb_orders, lift = true)
        picture(main, "orders")
        listOf(R.id.top_tab, R.id.fl_message, R.id.order_tab, R.id.line_car_number_click, R.id.line_start_address_click, R.id.line_end_address_click,
            R.id.line_filter_click).forEach { touch(main, it) }
        touch(main, R.id.line_driver_click, lift = true)
        val drivers = topWindow()
        picture(drivers, "orders_driver_search")
        listOf(R.id.editText, R.id.tvSure).forEach { touch(drivers, it) }
        touch(drivers, R.id.tvCancel, lift = true)

        touch(main, R.id.rb_phone, lift = true)
        picture(main, "calls")
        touch(main, R.id.tablayout)
        touch(main, R.id.rb_mine, lift = true)
        picture(main, "mine")
        listOf(R.id.iv_head, R.id.tv_auth, R.id.iv_boss_help, R.id.fl_message, R.id.textView11, R.id.tv_balance,
            R.id.fl_trivial_bill, R.id.fl_whole_bill, R.id.cl_ticket_management).forEach { touch(main, it) }
        touch(main, R.id.rb_home, lift = true)
    }
}
