/*
 * Sends one real request through JBaseDepository.apiCall and NetManager's Api service to a
 * MockWebServer on loopback, then checks both what went over the wire and how the reply code is
 * handled. setUp points NetConstant.baseUrl at the server and sets the token before each test,
 * because the service reads both when it sends. A code of 200 yields result, and any other code
 * surfaces as an ApiException carrying code and msg. A code of 450 also raises a confirm dialog
 * whose button clears the stored token.
 */
package com.lanvozo.shipper.net

import android.app.Activity
import android.os.Looper
import android.widget.TextView
import com.lanvozo.shipper.base.UserInfoManage
import com.lanvozo.shipper.base.vm.JBaseDepository
import com.lanvozo.shipper.bean.ApiException
import com.lanvozo.shipper.bean.TokenInfo
import com.weldevo.base.net.NetConstant
import com.weldevo.base.net.NetManager
import com.weldevo.base.utils.DataStoreUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.InetAddress
import java.security.MessageDigest
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread

/** Runs under App, whose start-up sets the DataStore and DialogX style that the 450 dialog uses. */
@RunWith(RobolectricTestRunner::class)
class GatewayTest {
    private val server = MockWebServer()

    @Before
    fun setUp() {
        // Port 0 lets the system pick a free port, which is read back through server.url.
        server.start(InetAddress.getByName("127.0.0.1"), 0)
        NetConstant.baseUrl = server.url("/").toString()
        NetConstant.token = "token-1"
    }

    @After
    fun tearDown() {
        server.shutdown()
    }

    /**
     * runBlocking on Dispatchers.IO keeps the network call off the main looper; apiCall returns
     * result on success and throws ApiException otherwise.
     */
    private fun closeBulkSource(): String = runBlocking(Dispatchers.IO) {
        JBaseDepository().apiCall { NetManager.instance.getService(Api::class.java).closeBulkSource("C1") }
    }

    @Test
    fun signedCallDeliversResult() {
        server.enqueue(MockResponse().setBody("""{"code":"200","msg":"","result":"closed"}"""))

        assertEquals("closed", closeBulkSource())

        val request = server.takeRequest()
        assertEquals("/api/gateway.do?cargoSourceNumber=C1", request.path)
        assertEquals("0cb56f06ff83", request.getHeader("X-Api-Code"))
        assertEquals("SHIPPER_APP", request.getHeader("X-Client-Code"))
        assertEquals("token-1", request.getHeader("token"))
        // X-Sign is the lowercase hex MD5 of the client code, api code, timestamp, nonce and salt
        // joined in that order, so changing the order of any part changes the sign.
        val signed = "SHIPPER_APP0cb56f06ff83" + request.getHeader("X-Timestamp") +
            request.getHeader("X-Nonce") + "NON_PRODUCTION_SALT_PLACEHOLDER"
        val md5 = MessageDigest.getInstance("MD5").digest(signed.toByteArray())
            .joinToString("") { "%02x".format(it) }
        assertEquals(md5, request.getHeader("X-Sign"))
    }

    @Test
    fun otherCodeReachesErrorPath() {
        server.enqueue(MockResponse().setBody("""{"code":"500","msg":"已关闭","result":null}"""))

        val error = assertThrows(ApiException::class.java) { closeBulkSource() }
        assertEquals("500", error.code)
        assertEquals("已关闭", error.msg)
    }

    @Test
    fun code450EndsSession() {
        UserInfoManage.instance.saveTokenInfo(TokenInfo("token-1"))
        val screen = Robolectric.buildActivity(Activity::class.java).setup()
        val activity = screen.get()
        server.enqueue(MockResponse().setBody("""{"code":"450","msg":"登录失效","result":null}"""))

        var error: Throwable? = null
        // The call runs on its own thread while this loop keeps idling the main looper, so work
        // the 450 path posts to the main thread, such as the dialog, runs while the request is in
        // flight.
        val call = thread { error = runCatching { closeBulkSource() }.exceptionOrNull() }
        while (call.isAlive) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals("450", (error as ApiException).code)

        // The test holds no reference to the dialog, so its confirm button is found among the
        // touchable views by its text.
        val ok = activity.window.decorView.touchables.filterIsInstance<TextView>().first { it.text == "确定" }
        ok.performClick()
        // Idling two seconds of main-looper time lets the confirm handler finish clearing the
        // session before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS)

        assertEquals("", NetConstant.token)
        // The default x shows that the key was written as an empty string, not left missing.
        assertEquals("", DataStoreUtils.getInstance().getDataBlocking("token", "x"))
        // the dialog's window would otherwise draw a frame while the next test's app is being made
        screen.pause().stop().destroy()
    }
}
