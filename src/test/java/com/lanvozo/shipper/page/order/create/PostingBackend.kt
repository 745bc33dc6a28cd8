/*
 * Builds the local gateway for the Robolectric screen tests and the helpers they share. The rule's
 * dispatcher reads each request body once and logs it with the request. It then answers with a
 * matching okWhen route first, otherwise the next queued ok or fail answer for the X-Api-Code
 * header, otherwise a success with a null result. request, sent and count only read that log, so a
 * test checks a call after the action that sent it. The free functions close leftover windows,
 * push a location reading, reset the photo picker's tap guard, read toasts and pump the main
 * looper.
 */
package com.lanvozo.shipper.page.order.create

import android.os.Looper
import android.view.WindowManagerGlobal
import android.widget.TextView
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.lifecycle.LifecycleRegistry
import com.amap.api.location.AMapLocation
import com.kongzue.dialogx.interfaces.BaseDialog
import com.lanvozo.shipper.awaitAppCallsDone
import com.lanvozo.shipper.base.UserInfoManage
import com.lanvozo.shipper.bean.TokenInfo
import com.lanvozo.shipper.manager.LocationManager
import com.luck.picture.lib.utils.DoubleUtils
import com.weldevo.base.utils.DataStoreUtils
import com.weldevo.base.net.NetConstant
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.rules.ExternalResource
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.net.InetAddress
import java.time.Duration
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The gateway for the posting tests: a MockWebServer on loopback that the base URL setting points
 * at. Answers are queued per gateway operation (header X-Api-Code); any other call gets an empty
 * success, so the screens' start-up requests don't block. As a test rule it runs around each test,
 * with [token] stored as the signed-in session first where given, and signs out at the end.
 */
class PostingBackend(private val token: String? = null) : ExternalResource() {
    /**
     * Its port is picked in start, so base URLs differ between tests.
     */
    val server = MockWebServer()
    /**
     * One FIFO queue per operation code. Concurrent collections are used because the dispatcher
     * runs on the server's threads while tests add answers on the main thread.
     */
    private val answers = ConcurrentHashMap<String, ConcurrentLinkedQueue<String>>()
    /**
     * Each request is kept with its body text, because readUtf8 drains the recorded body buffer
     * and it can't be read a second time.
     */
    private val seen = CopyOnWriteArrayList<Pair<RecordedRequest, String>>()
    /**
     * Routes (code, needle, body) are never used up, so one answers every matching call. When
     * several match, the first added wins.
     */
    private val routed = CopyOnWriteArrayList<Triple<String, String, String>>()

    fun start() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val sent = request.body.readUtf8()
                seen += request to sent
                val code = request.getHeader("X-Api-Code")
                // The needle is searched in the body and path joined together, so an empty needle
                // matches every call of that code. Routes are tried before the queued answers.
                val body = routed.firstOrNull { it.first == code && (sent + request.path).contains(it.second) }?.third
                    ?: answers[code ?: ""]?.poll() ?: """{"code":"200","msg":"","result":null}"""
                return MockResponse().setBody(body)
            }
        }
        // Port 0 lets the system choose a free loopback port.
        server.start(InetAddress.getByName("127.0.0.1"), 0)
        // The app's network layer is pointed at this server for the rest of the test.
        NetConstant.baseUrl = server.url("/").toString()
        NetConstant.token = "token-1"
    }

    fun stop() {
        // Windows are closed only after the app's pending calls are awaited, so no late answer can
        // ask for a layout after the cleanup. The server is shut down last.
        awaitAppCallsDone(server)
        closeLeftWindows()
        server.shutdown()
    }

    override fun before() {
        BaseDialog.cleanAll() // left by a test without this fixture
        // The picker's static tap time is reset before each test.
        freshPickerTap()
        // The data store is set up with this test's application before any session token is saved.
        DataStoreUtils.getInstance().init(RuntimeEnvironment.getApplication())
        token?.let { UserInfoManage.getInstance().saveTokenInfo(TokenInfo(it)) }
        // The server starts last, so a screen opened in the test sees both the session and the
        // base URL.
        start()
    }

    override fun after() {
        // The session is cleared before stop, so the next test starts signed out unless its rule
        // gives a token.
        UserInfoManage.getInstance().clearTokenInfo()
        stop()
    }

    /** Queues a successful answer to the operation, with the given JSON as its result. */
    fun ok(apiCode: String, result: String) = answer(apiCode, """{"code":"200","msg":"","result":$result}""")

    /** Answers every call of the operation whose body or URL holds [needle] with the given result. */
    fun okWhen(apiCode: String, needle: String, result: String) {
        routed += Triple(apiCode, needle, """{"code":"200","msg":"","result":$result}""")
    }

    /**
     * Queues an error answer with the given code and message and a null result. Like ok, it is
     * served once.
     */
    fun fail(apiCode: String, code: String, msg: String) = answer(apiCode, """{"code":"$code","msg":"$msg","result":null}""")

    private fun answer(apiCode: String, body: String) {
        // getOrPut creates the queue on first use. Answers to one code are served in the order
        // they were queued, each one once.
        answers.getOrPut(apiCode) { ConcurrentLinkedQueue() }.add(body)
    }

    /** Waits for the next call of the operation and returns its URL and body. */
    fun request(apiCode: String, index: Int = 0): Sent {
        // index counts this operation's calls from the start of the test. 0 is the first call, not
        // the latest, so a second call needs index 1. waitUntil fails after 30 s if that call
        // never comes.
        var found: Pair<RecordedRequest, String>? = null
        waitUntil {
            found = seen.filter { it.first.getHeader("X-Api-Code") == apiCode }.getOrNull(index)
            found != null
        }
        return Sent(found!!.first.requestUrl.toString(), found!!.second)
    }

    /** Whether any call so far sent [needle] in its body. */
    fun sent(needle: String) = seen.any { it.second.contains(needle) }

    /**
     * Tests read this count before an action and wait for it to grow, so they can tell a reload
     * from the first load.
     */
    fun count(apiCode: String) = seen.count { it.first.getHeader("X-Api-Code") == apiCode }

    class Sent(val url: String, val body: String)
}

/**
 * Closes the dialogs and windows a test leaves open: DialogX keeps its shown dialogs in a static
 * list, and a layout pass that a late answer asks for would otherwise run while Robolectric makes
 * the next test's app (DialogX's layout listener then fails).
 */
fun closeLeftWindows() {
    // The DialogX list is cleared first, then every root view still registered is removed at once,
    // with the immediate flag set.
    BaseDialog.cleanAll()
    val windows = WindowManagerGlobal.getInstance()
    windows.viewRootNames.forEach { name -> windows.getRootView(name)?.let { windows.removeView(it, true) } }
}

/**
 * Hands [activity]'s location manager (one of its lifecycle's observers) a fix, as the location
 * service does on a device; the map SDK gives none under Robolectric.
 */
fun handLocationFix(activity: ComponentActivity, latitude: Double, longitude: Double, address: String) {
    // Reads the registry's private observer map by reflection and iterates its entries. single()
    // throws unless exactly one LocationManager is observing the activity's lifecycle.
    val observers = LifecycleRegistry::class.java.getDeclaredField("mObserverMap").apply { isAccessible = true }.get(activity.lifecycle)
    @Suppress("UNCHECKED_CAST") (observers as Iterable<Map.Entry<Any, Any>>).map { it.key }.filterIsInstance<LocationManager>().single()
        .onLocationLinstener.onLocation(AMapLocation("gps").apply { this.latitude = latitude; this.longitude = longitude; this.address = address })
}

/**
 * Lets the photo picker take the next tap: its DoubleUtils ignores a tap within 600 ms of the last one
 * and keeps that time in a static field, timed on the test clock, which starts near 0 each test.
 */
fun freshPickerTap() {
    // -600 means any test-clock time from 0 up is at least 600 ms after the stored tap: 0 − (−600)
    // = 600, so the next tap is never ignored.
    DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, -600L)
}

/** App gives ToastUtils a styled view, so a toast's text stands in that view's message field. */
private fun styledText(toast: Toast) = toast.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()

/** The text of the latest toast, plain or styled. */
fun latestToast(): String? {
    // Returns null if no toast has been shown at all.
    val toast = ShadowToast.getLatestToast() ?: return null
    // A plain toast has its text in the shadow. A styled toast has none there, so its view's
    // message field is read.
    return ShadowToast.getTextOfLatestToast() ?: styledText(toast)
}

/** Whether any toast so far said [text], read as [latestToast] reads it, so that a later toast can't hide it. */
fun toasted(text: String) = ShadowToast.showedToast(text) || shadowOf(RuntimeEnvironment.getApplication()).shownToasts.any { styledText(it) == text }

/**
 * Runs the main looper until the condition holds (answers come back from IO threads). The looper's
 * clock moves on with each round, so delayed posts and animations (pull-to-refresh) run too.
 */
fun waitUntil(condition: () -> Boolean) {
    // The deadline is 30,000 ms of wall-clock time, not looper time. When it passes, the
    // AssertionError fails the test.
    val deadline = System.currentTimeMillis() + 30_000
    while (System.currentTimeMillis() < deadline) {
        // Each round advances the main looper's clock by 10 ms and runs what is due, then sleeps
        // 10 ms so IO threads can post their results.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        if (condition()) return
        Thread.sleep(10)
    }
    throw AssertionError("condition not reached")
}
