/*
 * Walks the legacy certification screens with LegacyBackend, which the tests use to sign in, set
 * answers for API paths, read the requests made and get the next started activity. Each flow sets
 * an answer before the tap that causes the request, calls freshTap before a tap, and afterwards
 * reads the recorded request to check what was sent. pick() feeds a photo back as the picker's
 * result and waits for its upload. tearDown clears the test answers that the face-check classes
 * were given, so they do not carry over into the next test.
 */
package com.lanvozo.shipper.activity.auth

import android.Manifest
import android.app.Activity
import android.util.Base64
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.alibaba.fastjson.JSON
import com.gitonway.lee.niftymodaldialogeffects.lib.NiftyDialogBuilder
import com.lanvozo.shipper.MainActivity
import com.lanvozo.shipper.R
import com.lanvozo.shipper.activity.login.LegacyBackend
import com.lanvozo.shipper.activity.web.MineWebActivity
import com.lanvozo.shipper.base.ApiUrl
import com.lanvozo.shipper.facelibrary.GetFaceId
import com.lanvozo.shipper.util.ConfigBaseUtils
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.webank.facelight.tools.WbCloudFaceVerifySdk
import com.webank.mbank.wehttp.WeOkHttp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** Legacy certification from ConfigBaseUtils: personal (ID-card OCR stand-in, face check), temporary, company, result. */
@RunWith(RobolectricTestRunner::class)
class CertificationTest {
    @get:Rule val backend = LegacyBackend()
    /**
     * Typed into the forms, then expected unchanged in the bodies that are sent.
     */
    private val idCode = "11010519491231002X"

    @Before
    fun setUp() {
        // Granted before any screen asks, so no permission request interrupts a flow.
        shadowOf(backend.app).grantPermissions(
            Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION
        )
    }

    @After
    fun tearDown() {
        WeOkHttp.answerForTest(null)
        WbCloudFaceVerifySdk.passForTest(null)
    }

    /** ConfigBaseUtils' dialog for an uncertified shipper, confirmed: the certification entry. */
    private fun authSplash(): AuthSplashActivity {
        // With authStatus 2, authDialog must return false and leave its dialog as the latest one;
        // that dialog's config button opens AuthSplashActivity.
        val bean = backend.signIn().apply { authStatus = 2 }
        val host = Robolectric.buildActivity(MineWebActivity::class.java).setup().get()
        assertFalse(ConfigBaseUtils.getInstance().authDialog(host, bean))
        (ShadowDialog.getLatestDialog() as NiftyDialogBuilder).findViewById<View>(R.id.config).performClick()
        val splash = backend.next(AuthSplashActivity::class.java)
        // The splash screen has to request SHIPPER_AUTH_MSG_INFO before a flow continues.
        backend.request(ApiUrl.SHIPPER_AUTH_MSG_INFO)
        backend.freshTap()
        return splash
    }

    /** Picks [file] as the photo behind [viewId] (the picker's answer) and waits for its upload, doing [meanwhile] before it answers. */
    private fun pick(screen: Activity, viewId: Int, file: File, key: String, meanwhile: () -> Unit = {}) {
        // Set before the tap, so this upload's answer carries a URL ending in key, which the later
        // asserts compare against.
        backend.answer(ApiUrl.UPLOAD_OSS_IMAGE, """[{"url":"http://img/$key","key":"$key"}]""")
        backend.freshTap()
        screen.findViewById<View>(viewId).performClick()
        backend.idle()
        // plain starts are recorded here too (request code -1): skip to the picker's
        var picker = shadowOf(screen).nextStartedActivityForResult
        while (picker.requestCode < 0) picker = shadowOf(screen).nextStartedActivityForResult
        // The result reaches the screen the way the picker would return it: one JPEG LocalMedia
        // pointing at file.
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK,
            PictureSelector.putIntentResult(arrayListOf(LocalMedia.generateLocalMedia(file.path, "image/jpeg"))))
        // Runs after the photo is chosen but before its upload request is awaited, the window in
        // which a second tap lands.
        meanwhile()
        backend.request(ApiUrl.UPLOAD_OSS_IMAGE)
    }

    private fun photo() = File.createTempFile("idcard", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }

    /** Personal certification up to its face check: cards read by the OCR stand-in, the shipper sent. */
    private fun personalUpToTheFaceCheck(whileTheFrontUploads: (Activity) -> Unit = {}): AuthUserActivity {
        val splash = authSplash()
        splash.findViewById<View>(R.id.person_auth).performClick()
        (ShadowDialog.getLatestDialog() as NiftyDialogBuilder).findViewById<View>(R.id.person_lay).performClick()
        val person = backend.next(PersonAuthActivity::class.java)
        backend.request(ApiUrl.GET_COMPANY_MSG)

        pick(person, R.id.identity_z, photo(), "front") { whileTheFrontUploads(person) }
        // the OCR stand-in reads nothing: the fields stay empty for the shipper to fill in
        assertEquals("", person.findViewById<EditText>(R.id.realName).text.toString())
        pick(person, R.id.identity_f, photo(), "back")
        person.findViewById<EditText>(R.id.realName).setText("张三")
        person.findViewById<EditText>(R.id.idCardCode).setText(idCode)
        // Answered before the submit; orderNo o1 comes back later in the avatar request.
        backend.answer(ApiUrl.CREATE_FACE_VERIFICATION, """{"webankUserid":"u1","appid":"a1","orderNo":"o1","faceAuthSign":"s","randomStr":"r","license":"l"}""")
        backend.freshTap()
        person.findViewById<View>(R.id.btn_submit).performClick()

        // The pictures sent are the URLs from the upload answers: front for the main side and back
        // for the other side.
        val sent = JSON.parseObject(backend.request(ApiUrl.AUTH_SHIPPER).body.readUtf8())
        assertEquals("张三", sent.getString("userRealname"))
        assertEquals("http://img/front", sent.getString("userIdPicMain"))
        assertEquals("http://img/back", sent.getString("userIdPicOther"))
        val face = backend.next(AuthUserActivity::class.java)
        backend.request(ApiUrl.CREATE_FACE_VERIFICATION)
        return face
    }

    @Test
    fun personalCertificationReadsTheCardThenTheFaceCheckFails() {
        val face = personalUpToTheFaceCheck()
        // the face check stand-in never passes
        val result = backend.next(AuthResultActivity::class.java)
        // This outcome follows when the face-check classes have no test answer, which is the state
        // tearDown leaves them in.
        assertEquals("认证失败", result.findViewById<TextView>(R.id.content).text.toString())
        face.finish()
    }

    @Test
    fun tappingTheBackWhileTheFrontUploadsKeepsEachSide() {
        // Taps the back photo while the front is still uploading. The asserts in
        // personalUpToTheFaceCheck still require each side's URL in its own field.
        val face = personalUpToTheFaceCheck { person ->
            backend.freshTap()
            person.findViewById<View>(R.id.identity_f).performClick()
        }
        backend.next(AuthResultActivity::class.java)
        face.finish()
    }

    @Test
    fun aPassedFaceCheckUploadsThePhotoAndShowsSuccess() {
        // The faceId response has code "0", and the face check passes with a three-byte photo
        // encoded in Base64, so the flow goes on past the face check.
        WeOkHttp.answerForTest(GetFaceId.GetFaceIdResponse().apply { code = "0"; result = GetFaceId.Result().apply { faceId = "f1" } })
        WbCloudFaceVerifySdk.passForTest(Base64.encodeToString(byteArrayOf(1, 2, 3), Base64.DEFAULT))
        val face = personalUpToTheFaceCheck()
        assertEquals("1010", backend.request(ApiUrl.UPLOAD_OSS_IMAGE).requestUrl!!.queryParameter("dirCode"))
        val saved = JSON.parseObject(backend.request(ApiUrl.CREATE_UPLOAD_AVATAR).body.readUtf8())
        // the photo's address as uploaded, with the face check's order number
        assertEquals("http://img/back" to "o1", saved.getString("logo") to saved.getString("orderNo"))
        val result = backend.next(AuthResultActivity::class.java)
        assertEquals("认证成功", result.findViewById<TextView>(R.id.content).text.toString())
        face.finish()
    }

    @Test
    fun temporaryCertificationSucceedsAndGoesToTheMainScreen() {
        val splash = authSplash()
        splash.findViewById<View>(R.id.person_auth).performClick()
        (ShadowDialog.getLatestDialog() as NiftyDialogBuilder).findViewById<View>(R.id.quick_lay).performClick()
        val temporary = backend.next(TemporaryAuthActivity::class.java)
        temporary.findViewById<EditText>(R.id.realName).setText("李四")
        temporary.findViewById<EditText>(R.id.idCardCode).setText(idCode)
        backend.freshTap()
        temporary.findViewById<View>(R.id.btn_submit).performClick()

        val sent = JSON.parseObject(backend.request(ApiUrl.AUTH_SHIPPER).body.readUtf8())
        assertEquals(idCode, sent.getString("userIdCode"))
        // The company flow sends authType "2", which keeps the two kinds of request apart.
        assertEquals("1", sent.getString("authType"))
        val result = backend.next(AuthResultActivity::class.java)
        assertEquals("临时认证成功", result.findViewById<TextView>(R.id.content).text.toString())
        result.findViewById<View>(R.id.btn_submit).performClick()
        backend.next(MainActivity::class.java)
    }

    @Test
    fun companyCertificationChecksTheLegalPersonThenSendsTheCompany() {
        val splash = authSplash()
        splash.findViewById<View>(R.id.company_auth).performClick()
        // Answered with a legal person already on file, so the person screen is submitted without
        // picking any photos.
        backend.answer(ApiUrl.GET_COMPANY_MSG, """{"userShipper":{"realname":"王五","idCode":"$idCode","idPicMain":"http://img/f","idPicOther":"http://img/b"}}""")
        val person = backend.next(PersonAuthActivity::class.java)
        backend.request(ApiUrl.GET_COMPANY_MSG)
        backend.freshTap()
        person.findViewById<View>(R.id.btn_submit).performClick()
        val check = backend.request("eas/fy/app/shipper/name/check")
        // The name check must carry the realname from the stored legal person.
        assertEquals("王五", JSON.parseObject(check.body.readUtf8()).getString("realName"))

        val company = backend.next(CompanyAuthActivity::class.java)
        // Three uploads in turn, each answered with its own key, so each field's URL can be told
        // apart.
        pick(company, R.id.yyzz, photo(), "licence")
        pick(company, R.id.identity_z, photo(), "law-front")
        pick(company, R.id.identity_f, photo(), "law-back")
        company.findViewById<EditText>(R.id.companyName).setText("甲公司")
        company.findViewById<EditText>(R.id.companyRealName).setText("王五")
        company.findViewById<EditText>(R.id.idCardCode).setText(idCode)
        company.findViewById<EditText>(R.id.phone).setText("13800000005")
        company.findViewById<View>(R.id.btn_submit).performClick()

        val sent = JSON.parseObject(backend.request(ApiUrl.AUTH_SHIPPER).body.readUtf8())
        assertEquals("2", sent.getString("authType"))
        assertEquals("甲公司", sent.getString("companyName"))
        assertEquals("http://img/licence", sent.getString("blPic"))
        val result = backend.next(AuthResultActivity::class.java)
        assertEquals("认证成功", result.findViewById<TextView>(R.id.content).text.toString())
    }
}
