/*
 * Runs the face check end to end as Flutter pages request it. A JMFlutterActivity with a given
 * delegate receives a Dart method call, starts WbCloudFaceLiveActivity for a result, and that
 * screen sends the name and ID number to the FACE code. The face screen's result is then fed back
 * to the page so the Dart reply can be checked. WbCloudFaceVerifySdk.passForTest sets the outcome:
 * with an image the check passes, and with nothing set it fails. Camera and media permissions are
 * granted up front.
 */
package com.lanvozo.shipper.page.mine

import android.Manifest
import android.app.Activity
import android.os.Looper
import android.util.Base64
import android.view.View
import android.widget.TextView
import com.jm.shipper.FlutterActivityDelegate
import com.jm.shipper.JMFlutterActivity
import com.lanvozo.shipper.R
import com.lanvozo.shipper.flutterdelegate.BaseFlutterDelegate
import com.lanvozo.shipper.flutterdelegate.FlutterPagesTest.Reply
import com.lanvozo.shipper.flutterdelegate.ModuleUIFlutterDelegate
import com.webank.facelight.tools.WbCloudFaceVerifySdk
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The face check as the Flutter pages start it ("goto_auth_face_live", "to_do_face"): name and ID number in, result back to Dart. */
@RunWith(RobolectricTestRunner::class)
class WbCloudFaceLiveActivityTest {

    @get:Rule val gateway = GatewayStub()
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // One answer serves both the first FACE request and the retry, supplying faceId, orderNo
        // and sign for the screen.
        gateway.results[GatewayStub.FACE] =
            """{"faceId":"F1","orderNo":"O1","webankAppId":"A1","nonce":"N1","userId":"U1","sign":"S1","shipperLicense":"L1","success":true}"""
        shadowOf(app).grantPermissions(
            Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_VIDEO
        )
    }

    @After
    fun tearDown() {
        // Clears the SDK's test outcome so a pass in one test does not carry into the next.
        WbCloudFaceVerifySdk.passForTest(null)
    }

    /** A Flutter page run by [delegate] that Dart asks for a face check with [method]. */
    private fun askFromDart(delegate: Class<out FlutterActivityDelegate>, channel: String, method: String, args: Any): Pair<JMFlutterActivity, Reply> {
        val intent = JMFlutterActivity.JMCachedEngineIntentBuilder("native/login/authentication")
            .addActivityDelegate(delegate).build(app)
        val page = Robolectric.buildActivity(JMFlutterActivity::class.java, intent).setup().get()
        // callFromDart plays the Dart side; the page's handler answers into Reply, whose value is
        // read only after the face screen returns.
        return page to Reply().also { page.flutterEngine!!.dartExecutor.callFromDart(channel, method, args, it) }
    }

    /** Opens the face screen [page] started, lets [act] run it, and hands its result back to [page]. */
    private fun faceScreen(page: JMFlutterActivity, act: (WbCloudFaceLiveActivity) -> Unit) {
        shadowOf(Looper.getMainLooper()).idle()
        // Consumes the activity the page started for a result; the same intent builds the face
        // screen and routes its result back.
        val started = shadowOf(page).nextStartedActivityForResult
        assertEquals(WbCloudFaceLiveActivity::class.java.name, started.intent.component?.className)
        val face = Robolectric.buildActivity(WbCloudFaceLiveActivity::class.java, started.intent).setup().get()
        // On a pass the screen finishes by itself, and on a failure it stays open and writes a
        // reason, so either state ends the wait.
        gateway.awaitMain { face.isFinishing || face.findViewById<TextView>(R.id.tv_result).text.isNotEmpty() }
        val sent = gateway.requests.first { it.getHeader("X-Api-Code") == GatewayStub.FACE }.body.readUtf8()
        // The two channels take different argument shapes, a JSON string and a map with other key
        // names, yet both must send the same name and idCard fields.
        assertTrue(sent.contains("\"name\":\"张三\"") && sent.contains("\"idCard\":\"110105194912310029\""))
        act(face)
        // Hands the face screen's result code and intent to the page as a returning activity
        // would, which is what completes the Dart reply.
        shadowOf(page).receiveResult(started.intent, shadowOf(face).resultCode, shadowOf(face).resultIntent)
    }

    @Test
    fun passedCheckSendsItsOrderAndFaceImageBackToTheAskingPage() {
        // Three arbitrary bytes as Base64; NO_WRAP adds no newline, so the string must come back
        // unchanged as userImage.
        val image = Base64.encodeToString(byteArrayOf(7, 8, 9), Base64.NO_WRAP)
        WbCloudFaceVerifySdk.passForTest(image)
        val (page, reply) = askFromDart(BaseFlutterDelegate::class.java, JMFlutterActivity.SINGLE_CHANNEL,
            "goto_auth_face_live", """{"name":"张三","idCard":"110105194912310029"}""")

        faceScreen(page) { assertTrue(it.isFinishing) }

        // A pass answers with a JSON string holding the orderNo from the FACE answer and the
        // image.
        val answer = JSONObject(reply.value as String)
        assertEquals("O1", answer.getString("orderNo"))
        assertEquals(image, answer.getString("userImage"))
    }

    @Test
    fun failedCheckShowsItsReasonOffersARetryAndAnswersFalse() {
        val (page, reply) = askFromDart(ModuleUIFlutterDelegate::class.java, JMFlutterActivity.MODULE_UI_CHANNEL,
            "to_do_face", mapOf("realName" to "张三", "idCardNo" to "110105194912310029"))

        faceScreen(page) { face ->
            assertEquals("认证失败", face.findViewById<TextView>(R.id.tv_result).text.toString())
            assertEquals(View.VISIBLE, face.findViewById<View>(R.id.ll_content).visibility)
            // "try again" asks for a new faceId
            face.findViewById<View>(R.id.first_button).performClick()
            // A second FACE request proves the retry fetched a new faceId instead of reusing the
            // first.
            gateway.awaitMain { gateway.codes().count { it == GatewayStub.FACE } == 2 }
            assertEquals(2, gateway.codes().count { it == GatewayStub.FACE })
            // Backing out after a failure leaves RESULT_CANCELED, which the page turns into a
            // false reply.
            face.onBackPressed()
            assertEquals(Activity.RESULT_CANCELED, shadowOf(face).resultCode)
        }

        assertEquals(false, reply.value)
    }
}
