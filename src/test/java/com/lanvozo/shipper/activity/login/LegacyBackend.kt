/*
 * Serves the app's REST calls from a loopback MockWebServer, lets tests script answers by path,
 * and lets them await the requests the app made. start installs a dispatcher that records every
 * request and wraps the stored answer in the response envelope; an unanswered path gets code 200
 * with a null result. As a rule, start and stop run around each test. Tests call answer before a
 * screen asks, then request or next, which run the main looper until the request or started
 * activity appears or 30 seconds pass. freshTap and signIn set the static state the legacy screens
 * read.
 */
package com.lanvozo.shipper.activity.login

import android.app.Activity
import android.content.Intent
import android.os.Looper
import com.lanvozo.shipper.awaitAppCallsDone
import com.lanvozo.shipper.base.ActivityLifeCycle
import com.lanvozo.shipper.base.ApiUrl
import com.lanvozo.shipper.base.gs.JBaseDepository
import com.lanvozo.shipper.entity.user.UserInfoBean
import com.lanvozo.shipper.page.order.create.closeLeftWindows
import com.lanvozo.shipper.page.order.create.freshPickerTap
import com.lanvozo.shipper.util.SharedPreferencesUtils
import com.weldevo.base.utils.DataStoreUtils
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertNotNull
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.InetAddress
import java.util.concurrent.LinkedBlockingQueue

/**
 * The legacy REST backend on loopback (ApiUrl.setBaseUrl): answers by path with
 * {"code":..,"msg":"","result":..} and records what the app sent. As a test rule it runs around each
 * test, with a signed-in shipper stored first where [signedIn].
 */
class LegacyBackend(private val signedIn: Boolean = false) : ExternalResource() {
    private val server = MockWebServer()
    /**
     * Keyed by path without the leading slash or query, holding the code and the raw result JSON.
     */
    private val answers = mutableMapOf<String, Pair<String, String>>()
    /**
     * Filled from the server thread and drained by request, so each recorded request is matched
     * once.
     */
    private val seen = LinkedBlockingQueue<RecordedRequest>()
    val app get() = RuntimeEnvironment.getApplication()

    fun start(): LegacyBackend {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                seen.add(request)
                val path = request.requestUrl!!.encodedPath.removePrefix("/")
                val (code, result) = answers[path] ?: ("200" to "null")
                return MockResponse().setBody("""{"code":"$code","msg":"","result":$result}""")
            }
        }
        // Port 0 lets the system pick a free port.
        server.start(InetAddress.getByName("127.0.0.1"), 0)
        DataStoreUtils.getInstance().init(app)
        // the app-wide activity list outlives a test's application: start each test with none alive
        ActivityLifeCycle.getInstance().activities.clear()
        // so does the repositories' shared cache (the deposit amount, ...): each test's backend answers afresh
        JBaseDepository.cache.evictAll()
        // Set after start, since the server URL includes the chosen port.
        ApiUrl.setBaseUrl(server.url("/").toString())
        return this
    }

    fun stop() {
        awaitAppCallsDone(server)
        closeLeftWindows()
        server.shutdown()
    }

    override fun before() {
        start()
        // Signs in after start, so the stored shipper is in place before setUp and the test run.
        if (signedIn) signIn()
    }

    override fun after() = stop()

    /** Answers requests to the path of [url] (an ApiUrl field or a path) with code and result JSON. */
    fun answer(url: String, result: String, code: String = "200") {
        // Strips the base URL so an ApiUrl constant and a bare path give the same key, e.g. base +
        // "a/b?x=1" gives "a/b".
        answers[url.removePrefix(ApiUrl.getBaseUrl()).substringBefore('?')] = code to result
    }

    /** Waits (running the main looper) for the next request to [url]'s path. */
    fun request(url: String): RecordedRequest {
        val path = "/" + url.removePrefix(ApiUrl.getBaseUrl()).substringBefore('?')
        val deadline = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < deadline) {
            // Takes the oldest matching request and removes it, so a second call waits for a new
            // one. It then idles once more so the answer reaches the screen.
            seen.firstOrNull { it.requestUrl!!.encodedPath == path }?.let { seen.remove(it); idle(); return it }
            idle()
        }
        // Lists the paths still unconsumed, showing what was sent instead.
        throw AssertionError("no request to $path; seen ${seen.map { it.path }}")
    }

    fun noRequestTo(url: String): Boolean {
        idle()
        val path = "/" + url.removePrefix(ApiUrl.getBaseUrl())
        // Looks only at requests not already consumed by request.
        return seen.none { it.requestUrl!!.encodedPath == path }
    }

    /** Runs the main looper a while so answers reach the screens. */
    fun idle() {
        // Twenty rounds of idling, each followed by a 10 ms sleep, give the server and network
        // threads time to post answers back to the main looper.
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /** The next screen the app started, checked to be [type], built and resumed. */
    fun <T : Activity> next(type: Class<T>): T = nextScreen(type).get()

    /** As [next], with the screen's controller, for a screen whose end (onDestroy) stops its own timer. */
    fun <T : Activity> nextScreen(type: Class<T>): ActivityController<T> {
        idle()
        val deadline = System.currentTimeMillis() + 30_000
        // Keeps idling until the app has started an activity or the deadline passes.
        while (shadowOf(app).peekNextStartedActivity() == null && System.currentTimeMillis() < deadline) idle()
        val intent: Intent? = shadowOf(app).nextStartedActivity
        assertNotNull("no screen started", intent)
        org.junit.Assert.assertEquals(type.name, intent!!.component!!.className)
        // setup takes the screen through create, start and resume.
        return Robolectric.buildActivity(type, intent).setup()
    }

    /**
     * Lets the next throttled tap through: Constant.isFastDoubleClick and the picker's DoubleUtils keep the
     * last tap's time (the picker's on the test clock, which starts near 0 each test).
     */
    fun freshTap() {
        // Resets the static last-tap time by reflection; 0 makes the next tap look far from the
        // previous one.
        com.lanvozo.shipper.base.Constant::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0L)
        freshPickerTap()
    }

    /** Stores a signed-in shipper as the legacy screens keep it. */
    fun signIn(token: String = "token-1", phone: String = "13800000000"): UserInfoBean =
        UserInfoBean().apply {
            // Stored in the bean the legacy screens read, which is where the list URLs and
            // getToken get their token.
            this.token = token
            this.phone = phone
            SharedPreferencesUtils.saveBean2Sp(app, this, "shipperBean", "shipper")
        }
}
