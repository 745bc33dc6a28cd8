/*
 * Drives the legacy cashier, PayMoneyCompanyActivity, for order Z1 with a signed-in backend.
 * cashier() starts it as another screen would and waits for its account query, then each test
 * picks a way to pay. Balance payment and password setting go through ConfigPayMoneyActicity and
 * PasswordSetActivity. WeChat Pay completes only when a PayEntity is posted on EventBus. Success
 * is read from the MainActivity intent the cashier starts, whose payTypeResult is 2 after a
 * payment goes through.
 */
package com.lanvozo.shipper.activity.money

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.alibaba.fastjson.JSON
import com.lanvozo.shipper.MainActivity
import com.lanvozo.shipper.R
import com.lanvozo.shipper.activity.login.LegacyBackend
import com.lanvozo.shipper.base.ApiUrl
import com.lanvozo.shipper.customview.VerificationCodeInput
import com.lanvozo.shipper.entity.PayEntity
import com.lanvozo.shipper.page.order.create.latestToast
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The legacy cashier: balance with the pay password, setting one by SMS, and WeChat Pay / Alipay. */
@RunWith(RobolectricTestRunner::class)
class LegacyCashierTest {
    @get:Rule val backend = LegacyBackend(signedIn = true)

    @Before
    fun setUp() {
        // Queued before each test; the cashier requests this on start and fills its total and
        // available balance from it.
        backend.answer(ApiUrl.SHIPPER_ACCOUNT_MONEY, """{"payType":2,"payOrderPermission":1,"wechatPayPermission":1,
            "aliPayPermission":1,"availableBanlance":100.0,"totalMoney":50.0,
            "orderModelList":[{"zeroLoadOrderNumber":"Z1","freightCodes":["F1"]}]}""")
    }

    /** Opened as the overbooking screen opens it once the order is placed. */
    private fun cashier(): PayMoneyCompanyActivity {
        // A bare host activity lets start() build its intent as usual. That intent is then taken
        // from the host's shadow and used to build the cashier.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        PayMoneyCompanyActivity.start(host, "Z1", null, 1)
        val cashier = Robolectric.buildActivity(PayMoneyCompanyActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        // The account query sends the order number as a one-element list.
        assertEquals(listOf("Z1"), JSON.parseObject(backend.request(ApiUrl.SHIPPER_ACCOUNT_MONEY).body.readUtf8())["orderNumber"])
        backend.idle()
        return cashier
    }

    /**
     * Idles, takes the next started intent, requires that it targets MainActivity, and returns
     * payTypeResult, or 0 when the extra is absent.
     */
    private fun nextMainPayResult(): Int {
        backend.idle()
        val intent = shadowOf(backend.app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, intent.component!!.className)
        return intent.getIntExtra("payTypeResult", 0)
    }

    @Test
    fun balancePaymentTakesThePayPassword() {
        val cashier = cashier()
        // totalMoney 50.0 is shown as is, while availableBanlance 100.0 appears as "100元" in the
        // label.
        assertEquals("50.0", cashier.findViewById<TextView>(R.id.pay_residue).text.toString())
        assertEquals("可用余额：100元", cashier.findViewById<TextView>(R.id.pay_money).text.toString())
        cashier.findViewById<View>(R.id.pay_submit).performClick()
        // Paying by balance first calls GET_CHECK_PASSWORD. With no answer queued here, the
        // password screen opens next.
        backend.request(ApiUrl.GET_CHECK_PASSWORD)

        val verify = backend.next(ConfigPayMoneyActicity::class.java)
        verify.findViewById<EditText>(R.id.passWord).setText("123456")
        backend.freshTap()
        verify.findViewById<View>(R.id.config_pay).performClick()
        val pay = JSON.parseObject(backend.request(ApiUrl.GET_YUE_PAY).body.readUtf8())
        assertEquals("ACCOUNT_BANLANCE", pay["payChannel"])
        assertEquals(listOf("Z1"), pay["orderNumber"])
        // The typed password is not sent as typed; the test checks only that the sent value
        // differs.
        assertNotEquals("123456", pay["payPassword"])
        backend.idle()
        val done = ShadowDialog.getLatestDialog()
        // Confirming this success dialog returns to the main screen with payTypeResult 2.
        assertEquals("支付成功", done.findViewById<TextView>(R.id.content).text.toString())
        backend.freshTap()
        done.findViewById<View>(R.id.config).performClick()
        assertEquals(2, nextMainPayResult())
    }

    @Test
    fun withoutAPayPasswordOneIsSetWithTheSmsCode() {
        // Code 1001 on the password check sends the cashier to PasswordSetActivity, which asks for
        // an SMS code as it opens.
        backend.answer(ApiUrl.GET_CHECK_PASSWORD, "null", code = "1001")
        cashier().findViewById<View>(R.id.pay_submit).performClick()
        val set = backend.next(PasswordSetActivity::class.java)
        backend.request(ApiUrl.SHIPPER_UPDATE_PASSWORD_SMS_CODE)

        val code = set.findViewById<VerificationCodeInput>(R.id.view_msg_code)
        for (i in 0 until code.childCount) (code.getChildAt(i) as EditText).setText("${i + 1}")
        set.findViewById<EditText>(R.id.passWord).setText("123456")
        // The repeat differs in its last digit, so the submit is refused by a toast.
        set.findViewById<EditText>(R.id.repeatPassWord).setText("123457")
        backend.freshTap()
        set.findViewById<View>(R.id.btn_submit).performClick()
        assertEquals("两次输入密码不一致，请重新输入", latestToast())

        set.findViewById<EditText>(R.id.repeatPassWord).setText("123456")
        backend.freshTap()
        set.findViewById<View>(R.id.btn_submit).performClick()
        val body = JSON.parseObject(backend.request(ApiUrl.SHIPPER_UPDATE_PASSWORD).body.readUtf8())
        assertEquals((1..code.childCount).joinToString(""), body["smsCode"])
        // Only equality of the two fields is checked, not their form.
        assertEquals(body["payPassword"], body["payPasswordRepeat"])
        assertEquals("密码设置成功", latestToast())
        assertTrue(set.isFinishing)
    }

    @Test
    fun weChatPayStaysUnpaidUntilWeChatAnswersPaid() {
        backend.answer(ApiUrl.SHIPPER_PAY_MONEY, """{"appid":"wx1","mch_id":"m1","prepay_id":"p1","nonce_str":"n1",
            "timestamp":"1700000000","package":"Sign=WXPay","sign":"s1"}""")
        val cashier = cashier()
        cashier.findViewById<View>(R.id.wx_pay_lay).performClick()
        cashier.findViewById<View>(R.id.pay_submit).performClick()
        val order = JSON.parseObject(backend.request(ApiUrl.SHIPPER_PAY_MONEY).body.readUtf8())
        // WeChat is sent as payType "1"; the Alipay test below sends "2".
        assertEquals("1", order["payType"])
        assertEquals(listOf("Z1"), order["orderNumber"])
        assertEquals("支付中", latestToast())
        backend.idle()
        // The order answer alone starts no screen, so the payment stays pending.
        assertNull(shadowOf(backend.app).nextStartedActivity)

        // WeChat's answer, as WXPayEntryActivity hands it on
        EventBus.getDefault().post(PayEntity().apply { setmType(1) })
        // Advances the main looper by one second so that work posted after the event runs before
        // the main screen is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(2, nextMainPayResult())
    }

    @Test
    fun alipayOrderGoesToTheAlipaySdkAndNothingIsPaidByItself() {
        backend.answer(ApiUrl.SHIPPER_PAY_MONEY, """{"body":"alipay-order"}""")
        val cashier = cashier()
        cashier.findViewById<View>(R.id.alipay_pay_lay).performClick()
        cashier.findViewById<View>(R.id.pay_submit).performClick()
        assertEquals("2", JSON.parseObject(backend.request(ApiUrl.SHIPPER_PAY_MONEY).body.readUtf8())["payType"])
        // Two seconds of looper time pass before the started intents are read, so any result from
        // the order answer would have been handled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        backend.idle()
        // generateSequence stops at the first null, so this drains every intent started so far;
        // none may be the paid return to MainActivity.
        val started = generateSequence { shadowOf(backend.app).nextStartedActivity }.toList()
        assertTrue(started.none { it.component?.className == MainActivity::class.java.name && it.getIntExtra("payTypeResult", 0) == 2 })
    }
}
