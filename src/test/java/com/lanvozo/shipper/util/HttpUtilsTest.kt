/*
 * Checks that HttpUtils sends a POST with the given JSON body and the current token header to the
 * base URL plus an ApiUrl path, and that it passes the backend's answer to its callback. The
 * LegacyBackend rule serves canned answers and records requests, and setUp sets the token the
 * request must carry.
 */
package com.lanvozo.shipper.util

import android.app.Application
import com.lanvozo.shipper.activity.login.LegacyBackend
import com.lanvozo.shipper.base.ApiUrl
import com.weldevo.base.net.NetConstant
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HttpUtilsTest {
    @get:Rule val backend = LegacyBackend()

    @Before
    fun setUp() {
        NetConstant.token = "token-2"
    }

    @Test
    fun httpUtilsPostReachesBaseUrlAndDeliversResult() {
        backend.answer(ApiUrl.GET_CHECK_PASSWORD, """{"isSet":true}""")
        var answer: String? = null

        HttpUtils(backend.app, { data, _ -> answer = data }, ApiUrl.GET_CHECK_PASSWORD, """{"orderNumber":"N1"}""", 0)

        val request = backend.request(ApiUrl.GET_CHECK_PASSWORD)
        assertEquals("POST", request.method)
        assertEquals("/fy/app/shipper/order/pay/checkIsSetPayPassword", request.path)
        assertEquals("""{"orderNumber":"N1"}""", request.body.readUtf8())
        assertEquals("token-2", request.getHeader("token"))
        // Lets the rule run its pending work, so the callback can have fired before answer is
        // read.
        backend.idle()
        assertEquals("""{"isSet":true}""", answer)
    }
}
