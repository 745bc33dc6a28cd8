/*
 * Sends a form-style ApiService check call through NetManager to the LegacyBackend rule and checks
 * both sides. It checks the reply's code and data, and that the request body went out as JSON
 * holding phone, real name and id code in argument order.
 */
package com.lanvozo.shipper.common

import android.app.Application
import com.lanvozo.shipper.activity.login.LegacyBackend
import com.lanvozo.shipper.http.NetManager
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Changing the base URL is UpdateHttpActivityTest's path. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LegacyRestTest {
    @get:Rule val backend = LegacyBackend()

    @Test
    fun apiServiceFormCallGoesOutAsJsonAndParsesAnswer() {
        // The answer is queued for this path before the call, because blockingFirst blocks until
        // the call emits.
        backend.answer("eas/fy/app/shipper/name/check", "\"王五\"")

        val entity = NetManager.getService(ApiService::class.java).check("13800000000", "王五", "110").blockingFirst()

        assertEquals("200", entity.code)
        assertEquals("王五", entity.getdata())
        val request = backend.request("eas/fy/app/shipper/name/check")
        assertEquals("""{"phone":"13800000000","realName":"王五","idCode":"110"}""", request.body.readUtf8())
    }
}
