/*
 * Holds the helper that tests call in tearDown before shutting down their MockWebServer; it works
 * by pumping the main looper while watching the server's request count.
 */
package com.lanvozo.shipper

import android.os.Looper
import okhttp3.mockwebserver.MockWebServer
import org.robolectric.Shadows.shadowOf

/**
 * Before a test stops its backend: runs the main looper, where the app's coroutines and callbacks resume, until
 * [server] has had no new request for a moment (the app's calls are answered and none follows), so no call the
 * app still makes fails after the test. Gives up after 10 s.
 */
fun awaitAppCallsDone(server: MockWebServer) {
    val deadline = System.currentTimeMillis() + 10_000
    var seen = server.requestCount
    var quietSince = System.currentTimeMillis()
    while (System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idle()
        if (server.requestCount != seen) {
            seen = server.requestCount
            quietSince = System.currentTimeMillis()
        } else if (System.currentTimeMillis() - quietSince >= 150) return
        Thread.sleep(10)
    }
}
