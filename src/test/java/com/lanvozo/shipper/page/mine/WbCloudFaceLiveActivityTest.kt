package com.lanvozo.shipper.page.mine

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The face check the Flutter side starts ("goto_auth_face_live" / "to_do_face"): name and ID number in, result out. */
@RunWith(RobolectricTestRunner::class)
class WbCloudFaceLiveActivityTest {

    private val gateway = GatewayStub()

    @Before
    fun setUp() {
        gateway.start()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_VIDEO
        )
    }

    @After
    fun tearDown() = gateway.shutdown()

    @Test
    fun faceCheckAsksForAFaceIdAndAFailedCheckShowsItsReasonAndReturnsNoResult() {
        gateway.results[GatewayStub.FACE] =
            """{"faceId":"F1","orderNo":"O1","webankAppId":"A1","nonce":"N1","userId":"U1","sign":"S1","shipperLicense":"L1","success":true}"""
        val intent = Intent(RuntimeEnvironment.getApplication(), WbCloudFaceLiveActivity::class.java)
            .putExtra("name", "张三").putExtra("idCard", "110105194912310029")
        val controller = Robolectric.buildActivity(WbCloudFaceLiveActivity::class.java, intent).setup()
        val activity = controller.get()
        gateway.awaitMain { activity.findViewById<TextView>(com.lanvozo.shipper.R.id.tv_result).text.isNotEmpty() }

        val sent = gateway.requests.single { it.getHeader("X-Api-Code") == GatewayStub.FACE }.body.readUtf8()
        assertTrue(sent.contains("\"name\":\"张三\"") && sent.contains("\"idCard\":\"110105194912310029\""))
        assertEquals("认证失败", activity.findViewById<TextView>(com.lanvozo.shipper.R.id.tv_result).text.toString())
        assertEquals(View.VISIBLE, activity.findViewById<View>(com.lanvozo.shipper.R.id.ll_content).visibility)

        // "try again" asks for a new faceId
        activity.findViewById<View>(com.lanvozo.shipper.R.id.first_button).performClick()
        gateway.awaitMain { gateway.codes().count { it == GatewayStub.FACE } == 2 }
        assertEquals(2, gateway.codes().count { it == GatewayStub.FACE })

        activity.onBackPressed()
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
    }
}
