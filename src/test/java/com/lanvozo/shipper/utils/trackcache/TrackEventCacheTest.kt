/*
 * Drives the analytics cache through an activity's lifecycle against GatewayStub's server. It
 * checks that an event the backend refuses stays in TrackEventDatabase until a later batch is
 * accepted. The dispatcher records the bodies of requests that carry the report API code header
 * and answers them from a queue of codes, while all other requests get code 200.
 */
package com.lanvozo.shipper.utils.trackcache

import androidx.fragment.app.FragmentActivity
import com.lanvozo.shipper.page.mine.GatewayStub
import com.weldevo.base.utils.DataStoreUtils
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The analytics cache behind TrackLogUtils: App records foreground/background events, the cache sends them in batches. */
@RunWith(RobolectricTestRunner::class)
class TrackEventCacheTest {
    @get:Rule val gateway = GatewayStub()

    @Test
    fun aFailedBatchStaysCachedAndGoesOutWithTheNextEvent() {
        val sent = mutableListOf<String>()
        // The first report gets 500 and the second gets 200; once the queue is empty, 200 is the
        // default.
        val answers = ArrayDeque(listOf("500", "200"))
        gateway.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                if (request.getHeader("X-Api-Code") == "N5bfZv3gQTip") {
                    sent += request.body.readUtf8()
                    return MockResponse().setBody("""{"code":"${answers.removeFirstOrNull() ?: "200"}","msg":"","result":null}""")
                }
                return MockResponse().setBody("""{"code":"200","msg":"","result":null}""")
            }
        }
        DataStoreUtils.getInstance().putDataBlock("show_privacy", false)

        // coming to the foreground records app_enter_usage and sends at once; the backend refuses it
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        gateway.awaitMain { sent.size == 1 }
        // Each batch is a JSON object holding a reportList array.
        assertTrue(sent[0], sent[0].startsWith("{\"reportList\":[") && sent[0].contains("app_enter_usage"))

        // going to the background sends the kept event again together with the new one
        controller.pause().stop()
        gateway.awaitMain { sent.size == 2 }
        assertTrue(sent[1], sent[1].contains("app_enter_usage") && sent[1].contains("app_enter_background"))

        val dao = TrackEventDatabase.get(RuntimeEnvironment.getApplication()).dao()
        // Waits until the accepted batch has cleared every pending row, then checks the count once
        // more outside the wait.
        gateway.awaitMain { runBlocking { dao.pendingCount(30) } == 0 }
        assertEquals(0, runBlocking { dao.pendingCount(30) })
    }
}
