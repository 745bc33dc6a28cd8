/*
 * Checks that UpdateHttpActivity moves the app's requests to an address the user types in. Two
 * MockWebServers run on loopback, with the first set as the base URL; the test types the second
 * server's address into both fields and submits. A request made through NetManager must then reach
 * only the second server, and the address must be stored under baseUrl.
 */
package com.lanvozo.shipper

import android.app.Application
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.EditText
import com.lanvozo.shipper.base.ApiUrl
import com.lanvozo.shipper.common.ApiService
import com.lanvozo.shipper.http.NetManager
import com.weldevo.base.utils.DataStoreUtils
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.net.InetAddress

/**
 * A plain Application replaces the app's own, so none of the app's start-up tasks run, and setUp
 * initialises the DataStore by hand.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UpdateHttpActivityTest {
    private val first = MockWebServer()
    private val second = MockWebServer()

    @Before
    fun setUp() {
        first.start(InetAddress.getByName("127.0.0.1"), 0)
        second.start(InetAddress.getByName("127.0.0.1"), 0)
        DataStoreUtils.getInstance().init(RuntimeEnvironment.getApplication())
        ApiUrl.setBaseUrl(first.url("/").toString())
    }

    @After
    fun tearDown() {
        first.shutdown()
        second.shutdown()
    }

    @Test
    fun typedEnvironmentMovesNextRequest() {
        // Only the second server has a queued answer.
        second.enqueue(MockResponse().setBody("""{"code":"200","msg":"","result":"李四"}"""))
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(UpdateHttpActivity::class.java,
            Intent(app, UpdateHttpActivity::class.java)).setup().get()

        (activity.findViewById<View>(R.id.app_edt) as EditText).setText(second.url("/").toString())
        (activity.findViewById<View>(R.id.web_edt) as EditText).setText(second.url("/").toString())
        activity.findViewById<Button>(R.id.submit).performClick()

        assertTrue(activity.isFinishing)
        // blockingFirst waits for the answer, so both servers' request counts are final when the
        // asserts run.
        val entity = NetManager.getService(ApiService::class.java).check("1", "李四", "2").blockingFirst()
        assertEquals("李四", entity.getdata())
        assertEquals(0, first.requestCount)
        assertEquals(second.url("/").toString(), DataStoreUtils.getInstance().getDataBlocking("baseUrl", ""))
    }
}
