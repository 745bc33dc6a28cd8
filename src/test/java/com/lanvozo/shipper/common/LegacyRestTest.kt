package com.lanvozo.shipper.common

import android.app.Application
import com.lanvozo.shipper.base.ApiUrl
import com.lanvozo.shipper.http.NetManager
import com.weldevo.base.net.NetConstant
import com.weldevo.base.utils.DataStoreUtils
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import java.net.InetAddress

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LegacyRestTest {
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
    fun apiServiceFormCallGoesOutAsJsonAndParsesAnswer() {
        server.enqueue(MockResponse().setBody("""{"code":"200","msg":"ok","result":"王五"}"""))

        val entity = NetManager.getService(ApiService::class.java).check("13800000000", "王五", "110").blockingFirst()

        assertEquals("200", entity.code)
        assertEquals("王五", entity.getdata())
        val request = server.takeRequest()
        assertEquals("/eas/fy/app/shipper/name/check", request.path)
        assertEquals("""{"phone":"13800000000","realName":"王五","idCode":"110"}""", request.body.readUtf8())
    }

    @Test
    fun changingBaseUrlMovesNextRequest() {
        val other = MockWebServer()
        other.start(InetAddress.getByName("127.0.0.1"), 0)
        other.enqueue(MockResponse().setBody("""{"code":"200","msg":"","result":"李四"}"""))
        try {
            ApiUrl.setBaseUrl(other.url("/").toString())

            val entity = NetManager.getService(ApiService::class.java).check("1", "李四", "2").blockingFirst()

            assertEquals("李四", entity.getdata())
            assertEquals(1, other.requestCount)
            assertEquals(0, server.requestCount)
            assertEquals(other.url("/").toString(), DataStoreUtils.getInstance().getDataBlocking("baseUrl", ""))
        } finally {
            other.shutdown()
        }
    }
}
