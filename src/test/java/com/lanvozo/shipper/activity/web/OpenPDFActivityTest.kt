package com.lanvozo.shipper.activity.web

import android.Manifest
import android.os.Environment
import android.os.Looper
import androidx.core.content.FileProvider
import com.lanvozo.shipper.base.ApiUrl
import com.lanvozo.shipper.dialog.CustomWaitDialog
import com.lanvozo.shipper.entity.user.UserInfoBean
import com.lanvozo.shipper.page.order.create.waitUntil
import com.lanvozo.shipper.util.SharedPreferencesUtils
import com.weldevo.base.utils.DataStoreUtils
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.SocketPolicy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.net.InetAddress
import java.util.concurrent.TimeUnit

/** The order contract PDF, downloaded with the shipper's token and kept for the reader. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class OpenPDFActivityTest {
    private val server = MockWebServer()
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        server.start(InetAddress.getByName("127.0.0.1"), 0)
        DataStoreUtils.getInstance().init(app)
        ApiUrl.setBaseUrl(server.url("/").toString())
        SharedPreferencesUtils.saveBean2Sp(app, UserInfoBean().apply { token = "token-1" }, "shipperBean", "shipper")
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        // FileProvider keeps the roots it read first, and each test has files folders of its own
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    @After
    fun tearDown() = server.shutdown()

    /** Contract C1, opened as the withdrawal and goods screens open it, from an activity. */
    private fun openContract(): OpenPDFActivity {
        val host = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        OpenPDFActivity.start(host, "合同", "C1", 0)
        return Robolectric.buildActivity(OpenPDFActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
    }

    @Test
    fun contractIsDownloadedWithTheToken() {
        server.enqueue(MockResponse().setBody("%PDF-1.4 contract"))
        val activity = openContract()

        val request = server.takeRequest(30, TimeUnit.SECONDS)!!
        assertEquals("/fy/app/shipperOrder/downContractPdf?contractId=C1&token=token-1", request.path)
        val file = File(activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "contract.pdf")
        val deadline = System.currentTimeMillis() + 30_000
        while (!(file.isFile && file.length() > 0) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue(file.isFile)
        assertEquals("%PDF-1.4 contract", file.readText())
    }

    @Test
    fun contractNoReaderOpensGoesToTheBrowserByItsDownloadAddress() {
        server.enqueue(MockResponse().setBody("not a pdf"))
        val activity = openContract()

        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(server.url("/fy/app/shipperOrder/downContractPdf?contractId=C1&token=token-1").toString(), shadowOf(activity).nextStartedActivity.dataString)
    }

    @Test
    fun contractDownloadThatFailsStopsTheWaitAndSaysSo() {
        server.enqueue(MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START))
        val activity = openContract()

        waitUntil { activity.progressDialog == null }
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertFalse(ShadowDialog.getLatestDialog() is CustomWaitDialog)
    }
}
