/*
 * A JUnit rule that runs a local MockWebServer for one test and points NetConstant.baseUrl at it,
 * so the app's network calls land here. Each request is recorded first. It is then answered from
 * paths by its path without the query, or else wrapped in a code 200 envelope whose result comes
 * from results, keyed by the X-Api-Code header. Tests fill results or paths before triggering a
 * call, then awaitMain spins the main looper until the UI reflects the answer. before starts the
 * server and optionally saves the token; after clears the token, then runs shutdown.
 */
package com.lanvozo.shipper.page.mine

import android.os.Looper
import com.lanvozo.shipper.page.order.create.closeLeftWindows
import com.lanvozo.shipper.awaitAppCallsDone
import com.lanvozo.shipper.base.UserInfoManage
import com.lanvozo.shipper.bean.TokenInfo
import com.weldevo.base.net.NetConstant
import java.net.InetAddress
import java.util.concurrent.CopyOnWriteArrayList
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.rules.ExternalResource
import org.robolectric.Shadows.shadowOf

/**
 * The backend for a test: gateway answers by X-Api-Code ("result" JSON), other paths by path;
 * anything else answers code 200 with no result. The base URL setting points at it. As a test rule it
 * runs around each test, with [token] stored as the signed-in session where given, and signs out at the end.
 */
class GatewayStub(private val token: String? = null) : ExternalResource() {
    val server = MockWebServer()
    /**
     * Maps an X-Api-Code value to raw JSON spliced in as result without quoting, so a string
     * result must carry its own quotes, as in "\"B1\"".
     */
    val results = mutableMapOf<String, String>()
    /**
     * Maps a path with a leading slash and no query to a full body sent as is; it is checked
     * before results.
     */
    val paths = mutableMapOf<String, String>()
    /**
     * A copy-on-write list because dispatch runs on the server's thread while tests read it on the
     * test thread.
     */
    val requests = CopyOnWriteArrayList<RecordedRequest>()

    fun start(): GatewayStub {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                requests += request
                // Dropping the query lets paths match whatever parameters the app appends.
                val path = request.path!!.substringBefore('?')
                paths[path]?.let { return MockResponse().setBody(it) }
                // An unknown or absent code yields the literal null; a request with code ABC not
                // in results gets {"code":"200","msg":"","result":null}.
                val result = results[request.getHeader("X-Api-Code")] ?: "null"
                return MockResponse().setBody("""{"code":"200","msg":"","result":$result}""")
            }
        }
        // Port 0 lets the system pick any free port, and binding to loopback keeps the server
        // local to the machine.
        server.start(InetAddress.getByName("127.0.0.1"), 0)
        // Set in before, ahead of the test body, so every call made during the test targets this
        // server; server.url("/") ends with a slash.
        NetConstant.baseUrl = server.url("/").toString()
        return this
    }

    /**
     * One header per request in arrival order, null where a request carried none; tests count
     * entries to see how often a code was called.
     */
    fun codes(): List<String?> = requests.map { it.getHeader("X-Api-Code") }

    /** Runs the main looper until [done] holds (requests answer on other threads). */
    fun awaitMain(done: () -> Boolean) {
        // Gives up after 30 seconds without failing; the last idle runs queued work once more, and
        // the caller's asserts then report what never arrived.
        val deadline = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < deadline) {
            // Answers reach the app on network threads and are posted to the main looper, so each
            // pass idles it and then sleeps 20 ms to let those threads progress.
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun shutdown() {
        // awaitAppCallsDone and closeLeftWindows run while the server is still up, and only then
        // is the server stopped.
        awaitAppCallsDone(server)
        closeLeftWindows()
        server.shutdown()
    }

    override fun before() {
        start()
        // With no token given, the app stays signed out, which the signed-out case in
        // MineFragmentTest relies on.
        token?.let { UserInfoManage.getInstance().saveTokenInfo(TokenInfo(it)) }
    }

    override fun after() {
        // Cleared even when the rule got no token, because tests may save one themselves.
        UserInfoManage.getInstance().clearTokenInfo()
        shutdown()
    }

    companion object {
        /**
         * X-Api-Code header values that tests key results by and count in codes().
         */
        const val USER_INFO = "6f203e3e3b6e"
        const val ZC_BILL_COUNT = "21b0080f376b"
        const val LD_BILL_COUNT = "ecf0df5b9eae"
        const val INVITE_INCOME = "5bb565667a9a"
        const val CUSTOM_SERVICE = "64a0dabd669f"
        const val XS_STATUS = "d8d6c4703c4a"
        const val XS_RESOURCE = "7002d6035542"
        const val UDESK = "5ddfd76cf829"
        const val FACE = "4bc855372b3e"
        const val BULK_SOURCE_CODE = "175c728c3345"

        /**
         * Builds a UserInfo JSON string with authStatus, authType, vip, realname and score
         * interpolated and every other field fixed. A null score renders as the JSON literal null.
         */
        fun user(authStatus: Int, authType: Int, vip: String = "", realname: String = "张三丰收获", score: Float? = 4.5f) = """
            {"logoPath":"","phone":"13800000000","companyName":"长风物流","blCode":"","realname":"$realname",
             "itemName":"长风项目","jobName":"","companyCode":"C1","itemCode":"I1","servicePhone":"","password":"",
             "authStatus":$authStatus,"shipperStatus":0,"authType":$authType,"deliveryNature":1,"billTotal":0,
             "zeroLoadBillTotal":0,"couponCount":0,"noticeTotal":0,"vipLevelCode":"$vip","allowPersonalPay":"",
             "onlineBusinessCompanyCode":"","hasCargoSourcePerm":true,"score":$score,"itemLevel":1}
        """.trimIndent()
    }
}
