/*
 * Runs AliYunUploadManager against one loopback MockWebServer that plays both sides. Every request
 * except /oss gets the policy JSON, whose host points back at the server's /oss, and form posts to
 * /oss are recorded in posted. setUp points NetConstant.baseUrl at the server so the policy
 * request lands there, and upload then drives the main looper until a callback fires.
 */
package com.lanvozo.shipper.utils.aliyun

import android.graphics.Bitmap
import android.os.Looper
import com.weldevo.base.net.NetConstant
import java.io.File
import java.net.InetAddress
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Image upload as the Flutter bridge's native_upload_images runs it: signed policy from the backend, then OSS form posts. */
@RunWith(RobolectricTestRunner::class)
class AliYunUploadManagerTest {

    private val server = MockWebServer()
    private val posted = mutableListOf<RecordedRequest>()
    /**
     * This code goes into the policy answer, and a test sets it to 500 to make fetching the policy
     * fail.
     */
    private var configCode = "200"

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            // Locks posted because the server dispatches on its own threads while the test thread
            // reads the list.
            override fun dispatch(request: RecordedRequest): MockResponse = synchronized(posted) {
                if (request.path == "/oss") {
                    posted += request
                    return MockResponse()
                }
                val host = server.url("/oss").toString()
                MockResponse().setBody("""{"code":"$configCode","msg":"","result":{"key":"","accessKeyId":"AK","policy":"PO",
                    "signature":"SG","dir":"shipper/","host":"$host","securityToken":"ST"}}""")
            }
        }
        server.start(InetAddress.getByName("127.0.0.1"), 0)
        NetConstant.baseUrl = server.url("/").toString()
    }

    @After
    fun tearDown() = server.shutdown()

    private fun image(name: String): String {
        val file = File(RuntimeEnvironment.getApplication().cacheDir, name)
        // Writes a real 20×20 PNG, so the upload works on an actual image file with a .png name.
        file.outputStream().use { Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file.path
    }

    /**
     * Returns the result list, the string fail, or null if neither callback fires within 30 s.
     * Idling runs work posted to the main looper, and the sleep gives background threads time.
     */
    private fun upload(paths: List<String>): Any? {
        var outcome: Any? = null
        AliYunUploadManager().upload("D1", paths, object : AliYunUploadManagerResult {
            override fun onSuccess(netImagePath: List<AliyunImageUploadTool.UploadResult>) { outcome = netImagePath }
            override fun onFail() { outcome = "fail" }
        })
        val deadline = System.currentTimeMillis() + 30_000
        while (outcome == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return outcome
    }

    @Test
    fun imagesArePostedToTheSignedHostAndComeBackInOrderWithTheirAddresses() {
        val a = image("a.png"); val b = image("b.png")

        @Suppress("UNCHECKED_CAST")
        val results = upload(listOf(a, b)) as List<AliyunImageUploadTool.UploadResult>

        // Results keep the order of the local paths. Each key sits under the policy's dir and ends
        // with the file's extension, and each URL is the host, a slash and the key.
        assertEquals(listOf(a, b), results.map { it.localPath })
        results.forEach {
            assertTrue(it.key!!.startsWith("shipper/") && it.key!!.endsWith(".png"))
            assertEquals(server.url("/oss").toString() + "/" + it.key, it.url)
        }
        val form = posted.first().body.readUtf8()
        // The first form post must carry the access key, policy, signature and security token from
        // the policy answer.
        listOf("OSSAccessKeyId", "AK", "PO", "SG", "x-oss-security-token", "ST").forEach { assertTrue(it, form.contains(it)) }
    }

    @Test
    fun noPolicyOrNoImagesIsAFailure() {
        // An empty path list fails, and so does a policy answer with code 500. In both cases no
        // form post reaches /oss.
        assertEquals("fail", upload(emptyList()))
        configCode = "500"
        assertEquals("fail", upload(listOf(image("c.png"))))
        assertTrue(posted.isEmpty())
    }
}
