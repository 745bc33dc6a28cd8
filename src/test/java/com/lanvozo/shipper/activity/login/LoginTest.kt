/*
 * Drives the legacy sign-in screens under Robolectric against the backend rule. Each test builds
 * LoginActivity through login(), takes one route, then checks the JSON body each screen posted and
 * which screen opens next. Canned answers are queued with backend.answer before the tap that sends
 * their request, so every step keeps the order answer, tap, request, next. A 401 from
 * LOGIN_REGISTER leads through company and project choice, and the last tap there repeats the
 * sign-in with the chosen project. The one-click carrier result is set through
 * OneKeyLoginManager.passForTest and cleared after every test.
 */
package com.lanvozo.shipper.activity.login

import android.Manifest
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.alibaba.fastjson.JSON
import com.chuanglan.shanyan_sdk.OneKeyLoginManager
import com.lanvozo.shipper.MainActivity
import com.lanvozo.shipper.R
import com.lanvozo.shipper.activity.company.CompanySelectActivity
import com.lanvozo.shipper.activity.company.ProjectSelectActivity
import com.lanvozo.shipper.base.ApiUrl
import com.lanvozo.shipper.entity.user.UserInfoBean
import com.lanvozo.shipper.util.SharedPreferencesUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Legacy sign-in: SMS code, one-click (ShanYan stand-in), registration with a password, company and project choice. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {
    @get:Rule val backend = LegacyBackend()

    @Before
    fun setUp() {
        // Seeds the isAgreePrivacy preference file with agreePrivacy = "1" before any screen is
        // built in a test.
        SharedPreferencesUtils(backend.app, "isAgreePrivacy").put("agreePrivacy", "1")
        // Phone-state and fine-location are granted up front through the shadow application, so
        // the screens find them already granted.
        shadowOf(backend.app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION)
    }

    @After
    fun tearDown() {
        // Clears any carrier token a test set, so the next test starts with one-click refused, as
        // the one-click test expects at its start.
        OneKeyLoginManager.passForTest(null)
    }

    /**
     * Builds LoginActivity and runs it to resumed, then runs backend.idle() so work posted during
     * creation finishes before the phone is typed and look_desc is tapped. Every test starts here,
     * and an empty phone is passed through unchanged.
     */
    private fun login(phone: String): LoginActivity {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        backend.idle()
        login.findViewById<EditText>(R.id.edit_phone).setText(phone)
        login.findViewById<View>(R.id.look_desc).performClick()
        return login
    }

    /**
     * Clicks row 0 through the adapter's own view, which fires the list's item listener with
     * position 0 and id 0. The list must already hold a row, so the answer that fills it must have
     * been queued before the screen asked for it.
     */
    private fun tapFirstRow(screen: android.app.Activity) {
        val list = screen.findViewById<android.widget.ListView>(R.id.list_view)
        list.performItemClick(list.adapter.getView(0, null, list), 0, 0)
    }

    /**
     * Puts one character into each child EditText of view_msg_code in order, so "1234" fills
     * children 0 to 3. The code must not be longer than the number of boxes.
     */
    private fun typeCode(screen: android.app.Activity, code: String) {
        val boxes = screen.findViewById<ViewGroup>(R.id.view_msg_code)
        code.forEachIndexed { i, c -> (boxes.getChildAt(i) as EditText).setText(c.toString()) }
    }

    @Test
    fun smsCodeIsSentThenTheCodeSignsIn() {
        val login = login("13800000001")
        login.findViewById<View>(R.id.login_code_lay).performClick()
        login.findViewById<View>(R.id.btn_submit).performClick()

        // The code request carries the typed phone and isLogin "1" on this route; the registration
        // route sends "2" to the same endpoint.
        val sent = JSON.parseObject(backend.request(ApiUrl.LOGIN_CODE).body.readUtf8())
        assertEquals("13800000001", sent.getString("userPhone"))
        assertEquals("1", sent.getString("isLogin"))
        val input = backend.next(InputCodeActivity::class.java)

        // The token answer is queued before the code is typed, because filling the boxes alone
        // sends the sign-in; no button is tapped on InputCodeActivity.
        backend.answer(ApiUrl.LOGIN_REGISTER, """{"token":"t-9","fromType":"login"}""")
        backend.freshTap()
        typeCode(input, "1234")
        val signIn = JSON.parseObject(backend.request(ApiUrl.LOGIN_REGISTER).body.readUtf8())
        assertEquals("1234", signIn.getString("smsCode"))
        assertEquals("1", signIn.getString("isSmsLogin"))
        backend.next(MainActivity::class.java)
        // The stored user is read back from the shipper key of the shipperBean preferences. It
        // holds the token from the answer and the phone typed on the first screen.
        val stored = SharedPreferencesUtils.getBeanFromSp<UserInfoBean>(backend.app, "shipperBean", "shipper")
        assertEquals("t-9", stored.token)
        assertEquals("13800000001", stored.phone)
    }

    @Test
    fun emptyPhoneIsRefusedWithoutARequest() {
        val login = login("")
        login.findViewById<View>(R.id.btn_submit).performClick()
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast())
        // The empty phone is refused by a toast alone, and no sign-in request reaches the backend.
        assertTrue(backend.noRequestTo(ApiUrl.LOGIN_REGISTER))
    }

    @Test
    fun oneClickRefusesUntilTheCarrierPassesThenItsNumberRegisters() {
        val login = login("")
        backend.freshTap()
        // With no carrier token set, the tap ends in the unavailable toast and SHIPPER_PHONE_SY is
        // never called.
        login.findViewById<View>(R.id.sy_phone_login).performClick()
        backend.idle()
        assertEquals("one-click login is not available on this device", ShadowToast.getTextOfLatestToast())
        assertTrue(backend.noRequestTo(ApiUrl.SHIPPER_PHONE_SY))

        // a passing carrier hands over a token; the backend turns it into the number, unregistered here
        OneKeyLoginManager.passForTest("tk-1")
        // With this answer the flow goes on to SYRegisterActivity rather than to the main screen.
        backend.answer(ApiUrl.SHIPPER_PHONE_SY, """{"mobile":"13800000002","status":601}""")
        backend.freshTap()
        login.findViewById<View>(R.id.sy_phone_login).performClick()
        // The carrier token is forwarded unchanged as shanYanToken.
        assertEquals("tk-1", JSON.parseObject(backend.request(ApiUrl.SHIPPER_PHONE_SY).body.readUtf8()).getString("shanYanToken"))
        backend.next(SYRegisterActivity::class.java)
    }

    @Test
    fun registrationSetsAPasswordThenAsksTheDeliveryNature() {
        val login = login("13800000003")
        // After login_register is tapped, the same submit sends LOGIN_CODE with isLogin "2", as
        // the assertion below checks.
        login.findViewById<View>(R.id.login_register).performClick()
        login.findViewById<View>(R.id.btn_submit).performClick()
        assertEquals("2", JSON.parseObject(backend.request(ApiUrl.LOGIN_CODE).body.readUtf8()).getString("isLogin"))
        val password = backend.next(LoginPasswordActivity::class.java)

        // Queued before the submit, because creating the password is followed by a sign-in with
        // isSmsLogin "2" before DeliveryNatureActivity opens.
        backend.answer(ApiUrl.LOGIN_REGISTER, """{"token":"t-3"}""")
        typeCode(password, "5678")
        password.findViewById<EditText>(R.id.passWord).setText("abc12345")
        password.findViewById<View>(R.id.btn_submit).performClick()
        val created = JSON.parseObject(backend.request(ApiUrl.LOGIN_PASSWORD_CREATE).body.readUtf8())
        assertEquals("5678", created.getString("smsCode"))
        assertEquals("13800000003", created.getString("userPhone"))
        assertEquals("2", JSON.parseObject(backend.request(ApiUrl.LOGIN_REGISTER).body.readUtf8()).getString("isSmsLogin"))
        backend.next(DeliveryNatureActivity::class.java)
    }

    @Test
    fun severalCompaniesAskForCompanyAndProject() {
        // Password route: the first LOGIN_REGISTER answer carries code 401. That answer leads to
        // CompanySelectActivity and its GET_COMPANY_LIST request instead of the main screen.
        val login = login("13800000004")
        login.findViewById<EditText>(R.id.edit_password).setText("pw123456")
        backend.answer(ApiUrl.LOGIN_REGISTER, "null", code = "401")
        backend.answer(ApiUrl.GET_COMPANY_LIST, """[{"companyCode":"C1","name":"甲公司"}]""")
        login.findViewById<View>(R.id.btn_submit).performClick()
        backend.request(ApiUrl.LOGIN_REGISTER)
        val companies = backend.next(CompanySelectActivity::class.java)
        backend.request(ApiUrl.GET_COMPANY_LIST)

        // The project list is queued before the company row is tapped, and its request carries
        // that row's companyCode C1.
        backend.answer(ApiUrl.GET_PROJECT_LIST, """[{"itemCode":"P7","itemName":"一号项目"}]""")
        tapFirstRow(companies)
        val projects = backend.next(ProjectSelectActivity::class.java)
        assertEquals("C1", JSON.parseObject(backend.request(ApiUrl.GET_PROJECT_LIST).body.readUtf8()).getString("companyCode"))

        // The final sign-in repeats the password typed on the first screen and adds the tapped
        // project's itemCode.
        backend.answer(ApiUrl.LOGIN_REGISTER, """{"token":"t-4"}""")
        tapFirstRow(projects)
        val signIn = JSON.parseObject(backend.request(ApiUrl.LOGIN_REGISTER).body.readUtf8())
        assertEquals("P7", signIn.getString("itemCode"))
        assertEquals("pw123456", signIn.getString("password"))
        backend.next(MainActivity::class.java)
    }

    @Test
    fun anSmsCodeHolding888SignsInByCodeAtProjectChoice() {
        val login = login("13800000005")
        login.findViewById<View>(R.id.login_code_lay).performClick()
        login.findViewById<View>(R.id.btn_submit).performClick()
        backend.request(ApiUrl.LOGIN_CODE)
        val input = backend.next(InputCodeActivity::class.java)

        // This is the same 401 detour, entered from the code screen with "1888". The final project
        // tap then signs in by code, sending isSmsLogin "1" and that smsCode.
        backend.answer(ApiUrl.LOGIN_REGISTER, "null", code = "401")
        backend.answer(ApiUrl.GET_COMPANY_LIST, """[{"companyCode":"C1","name":"甲公司"}]""")
        backend.freshTap()
        typeCode(input, "1888")
        backend.request(ApiUrl.LOGIN_REGISTER)
        val companies = backend.next(CompanySelectActivity::class.java)
        backend.answer(ApiUrl.GET_PROJECT_LIST, """[{"itemCode":"P7","itemName":"一号项目"}]""")
        tapFirstRow(companies)
        val projects = backend.next(ProjectSelectActivity::class.java)
        backend.request(ApiUrl.GET_PROJECT_LIST)

        backend.answer(ApiUrl.LOGIN_REGISTER, """{"token":"t-5"}""")
        tapFirstRow(projects)
        val signIn = JSON.parseObject(backend.request(ApiUrl.LOGIN_REGISTER).body.readUtf8())
        assertEquals("1", signIn.getString("isSmsLogin"))
        assertEquals("1888", signIn.getString("smsCode"))
        backend.next(MainActivity::class.java)
    }
}
