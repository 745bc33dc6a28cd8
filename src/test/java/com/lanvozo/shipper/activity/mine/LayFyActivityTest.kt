/*
 * Tests the franchise-fee screen against its own MockWebServer rather than the shared backend
 * rule. A dispatcher records every request in seen and answers by path, and the fee answer sits in
 * a var so a test can change it before the screen is built. setUp starts the server on loopback,
 * initialises DataStoreUtils and points ApiUrl at the server. The tests then poll the main looper
 * with waitFor until the asynchronous answers reach the views.
 */
package com.lanvozo.shipper.activity.mine

import android.os.Looper
import android.view.View
import android.widget.TextView
import com.lanvozo.shipper.R
import com.lanvozo.shipper.base.ApiUrl
import com.weldevo.base.utils.DataStoreUtils
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.net.InetAddress
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/** Membership (franchise) fee from the legacy "mine" page: the fee, then WeChat Pay through the served SDK. */
@RunWith(RobolectricTestRunner::class)
class LayFyActivityTest {
    private val server = MockWebServer()
    /**
     * A blocking queue, because the dispatcher adds to it on the server's thread while the test
     * polls it on its own thread.
     */
    private val seen = LinkedBlockingQueue<RecordedRequest>()
    /**
     * JUnit builds a new instance for each test, so every test starts from this text;
     * payingIsOffWhenTheServerSaysSo edits enableFranchiseBtn in it.
     */
    private var fee = """{"code":"200","msg":"","result":{"enableFranchiseBtn":true,"franchiseFee":30.00,"vipLevelName":"VIP3","vipLevelCode":"0003","companyName":"测试公司"}}"""

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                seen.add(request)
                return MockResponse().setBody(
                    when {
                        // Matched by a substring of the path, so whatever base path precedes these
                        // segments does not matter; any other path gets a null result.
                        request.path!!.contains("get-franchise-fee") -> fee
                        request.path!!.contains("payInitialFee") ->
                            """{"code":"200","msg":"","result":{"appid":"wx1","mch_id":"m1","prepay_id":"p1","nonce_str":"n1","package":"Sign=WXPay","sign":"s1","timestamp":"1700000000"}}"""
                        else -> """{"code":"200","msg":"","result":null}"""
                    }
                )
            }
        }
        // Port 0 lets the system pick a free port, which is read back through server.url.
        server.start(InetAddress.getByName("127.0.0.1"), 0)
        DataStoreUtils.getInstance().init(RuntimeEnvironment.getApplication())
        // Must come before buildActivity, so that the screen's first request already goes to this
        // server.
        ApiUrl.setBaseUrl(server.url("/").toString())
    }

    @After
    fun tearDown() = server.shutdown()

    /**
     * Alternates idling the main looper with 10 ms sleeps until check passes or 30 seconds pass.
     * It does not fail on timeout but leaves that to the assertion that follows. It idles once
     * more at the end so callbacks from the last answer run.
     */
    private fun waitFor(check: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!check() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun feeIsShownAndWeChatPayIsRequested() {
        val activity = Robolectric.buildActivity(LayFyActivity::class.java).setup().get()
        waitFor { activity.findViewById<TextView>(R.id.tv_money).text.isNotEmpty() }
        assertEquals("¥ 30.00", activity.findViewById<TextView>(R.id.tv_money).text.toString())
        assertEquals("VIP3", activity.findViewById<TextView>(R.id.tv_vip_name).text.toString())
        // Cleared so that the next poll returns the pay request and not the fee load.
        seen.clear()

        activity.findViewById<View>(R.id.btn_submit).performClick()
        val pay = seen.poll(30, TimeUnit.SECONDS)!!
        assertTrue(pay.path!!.endsWith("fy/app/pay/payInitialFee"))
        // The fee 30.00 is sent as amount "30", together with payType "1".
        assertEquals("""{"amount":"30","payType":"1"}""", pay.body.readUtf8())
        // shown among the toasts: a late toast of an earlier test's screen may come after it
        waitFor { ShadowToast.showedToast("支付中") }
        assertTrue(ShadowToast.showedToast("支付中"))
    }

    @Test
    fun payingIsOffWhenTheServerSaysSo() {
        // With enableFranchiseBtn false in the fee answer, btn_submit is disabled once the fee is
        // shown.
        fee = fee.replace("\"enableFranchiseBtn\":true", "\"enableFranchiseBtn\":false")
        val activity = Robolectric.buildActivity(LayFyActivity::class.java).setup().get()
        waitFor { activity.findViewById<TextView>(R.id.tv_money).text.isNotEmpty() }
        assertFalse(activity.findViewById<View>(R.id.btn_submit).isEnabled)
    }
}
