package com.lanvozo.shipper.util

import android.app.Application
import android.os.Looper
import com.lanvozo.shipper.base.ApiUrl
import com.weldevo.base.net.NetConstant
import com.weldevo.base.utils.DataStoreUtils
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.InetAddress
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HttpUtilsTest {
    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.start(InetAddress.getByName("127.0.0.1"), 0)
        DataStoreUtils.getInstance().init(RuntimeEnvironment.getApplication())
        ApiUrl.setBaseUrl(server.url("/").toString())
        NetConstant.token = "token-2"
    }

    @After
    fun tearDown() {
        server.shutdown()
    }

    @Test
    fun httpUtilsPostReachesBaseUrlAndDeliversResult() {
        server.enqueue(MockResponse().setBody("""{"code":"200","msg":"","result":{"isSet":true}}"""))
        var answer: String? = null

        HttpUtils(RuntimeEnvironment.getApplication(), { data, _ -> answer = data },
            ApiUrl.GET_CHECK_PASSWORD, """{"orderNumber":"N1"}""", 0)

        val request = server.takeRequest(5, TimeUnit.SECONDS)
        assertNotNull(request)
        assertEquals("POST", request!!.method)
        assertEquals("/fy/app/shipper/order/pay/checkIsSetPayPassword", request.path)
        assertEquals("""{"orderNumber":"N1"}""", request.body.readUtf8())
        assertEquals("token-2", request.getHeader("token"))
        val deadline = System.currentTimeMillis() + 5000
        while (answer == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals("""{"isSet":true}""", answer)
    }

}
