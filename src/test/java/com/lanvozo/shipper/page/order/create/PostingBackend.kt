package com.lanvozo.shipper.page.order.create

import android.os.Looper
import com.weldevo.base.net.NetConstant
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.robolectric.Shadows.shadowOf
import java.net.InetAddress
import java.util.concurrent.TimeUnit

/** The gateway for the posting tests: a MockWebServer on loopback that the base URL setting points at. */
class PostingBackend {
    val server = MockWebServer()

    fun start() {
        server.start(InetAddress.getByName("127.0.0.1"), 0)
        NetConstant.baseUrl = server.url("/").toString()
        NetConstant.token = "token-1"
    }

    fun stop() = server.shutdown()

    /** Queues a successful gateway answer whose result is the given JSON. */
    fun ok(result: String) = server.enqueue(MockResponse().setBody("""{"code":"200","msg":"","result":$result}"""))

    fun fail(code: String, msg: String) =
        server.enqueue(MockResponse().setBody("""{"code":"$code","msg":"$msg","result":null}"""))

    fun take(): RecordedRequest = checkNotNull(server.takeRequest(10, TimeUnit.SECONDS)) { "no request" }

    /** The gateway operation a request asked for. */
    fun RecordedRequest.apiCode(): String? = getHeader("X-Api-Code")
}

/** Runs the main looper until the condition holds (answers come back from IO threads). */
fun waitUntil(condition: () -> Boolean) {
    repeat(300) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        Thread.sleep(10)
    }
    throw AssertionError("condition not reached")
}
