/*
 * Covers the legacy bank-card screens with a signed-in backend rule. One test shows the card from
 * the mine tab and rebinds it through AddBankActivity. Others feed an OCR-read number back over
 * EventBus, withdraw with an SMS-code dialog, and open a withdrawal record's detail. setUp queues
 * the current card, and open() builds a screen directly when a test does not start from the mine
 * tab.
 */
package com.lanvozo.shipper.activity.money

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import com.alibaba.fastjson.JSON
import com.lanvozo.shipper.R
import com.lanvozo.shipper.activity.fragment.main.tapOnMine
import com.lanvozo.shipper.activity.login.LegacyBackend
import com.lanvozo.shipper.activity.order.DrawResultActivity
import com.lanvozo.shipper.base.ApiUrl
import com.lanvozo.shipper.customview.VerificationCodeInput
import com.lanvozo.shipper.entity.money.OnReadCardEvent
import com.lanvozo.shipper.page.order.create.latestToast
import org.greenrobot.eventbus.EventBus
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
import org.robolectric.shadows.ShadowDialog

/** Legacy bank card, its binding (card OCR camera), withdrawal, its records and a record's detail. */
@RunWith(RobolectricTestRunner::class)
class BankCardTest {
    @get:Rule val backend = LegacyBackend(signedIn = true)

    @Before
    fun setUp() {
        // Queued before each test, so any screen that asks for the current card gets this one.
        backend.answer(ApiUrl.SHIPPER_MY_BANK, """{"bankName":"招商银行","bankCardCode":"6225880112345678"}""")
    }

    /**
     * Reified so the class comes from the type argument; setup() runs the screen through to
     * resumed.
     */
    private inline fun <reified T : Activity> open(): T =
        Robolectric.buildActivity(T::class.java, Intent(backend.app, T::class.java)).setup().get()

    @Test
    fun mineOpensTheCardWhichIsReboundWithANewNumber() {
        backend.answer(ApiUrl.GET_USERINFO, """{"authStatus":1,"realname":"张三","phone":"13800000000","idCode":"110101199001011234"}""")
        backend.tapOnMine(R.id.my_bank_lay)
        val cards = backend.next(MineBankCardActivity::class.java)
        backend.request(ApiUrl.SHIPPER_MY_BANK)
        assertEquals("招商银行", cards.findViewById<TextView>(R.id.txt_bank_name).text.toString())
        // Only the last four digits of bankCardCode, 6225880112345678, are shown.
        assertEquals("5678", cards.findViewById<TextView>(R.id.txt_bank_card).text.toString())

        cards.findViewById<View>(R.id.btn_bank).performClick()
        val add = backend.next(AddBankActivity::class.java)
        backend.request(ApiUrl.GET_USERINFO)
        assertEquals("张三", add.findViewById<TextView>(R.id.txt_name).text.toString())
        // The number is typed with spaces, and the bind request sends it with the spaces removed:
        // "6222 0200 1234" becomes "622202001234".
        add.findViewById<EditText>(R.id.edit_bank_number).setText("6222 0200 1234")
        backend.freshTap()
        add.findViewById<View>(R.id.btn_submit).performClick()
        assertEquals("622202001234", JSON.parseObject(backend.request(ApiUrl.BIND_BANK_CARD).body.readUtf8())["bankCardCode"])
        assertEquals("添加银行卡成功", latestToast())
        assertTrue(add.isFinishing)
    }

    @Test
    fun cardCameraFillsTheNumberItReads() {
        // Camera and storage are granted before the tap so that the camera screen can open.
        shadowOf(backend.app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val add = open<AddBankActivity>()
        add.findViewById<View>(R.id.img_read_bank).performClick()
        val camera = backend.next(BankCameraActivity::class.java)
        assertEquals("请将银行卡放入框内，调整好光线后点击拍照按钮", (camera.findViewById<View>(R.id.txt_tips) as TextView).text.toString())
        // what the camera screen posts once the OCR service has read the card
        EventBus.getDefault().post(OnReadCardEvent("6222020012345678"))
        // Idled so the posted event reaches AddBankActivity. Spaces are removed before comparing,
        // so any grouping in the field does not matter.
        backend.idle()
        assertEquals("6222020012345678", add.findViewById<EditText>(R.id.edit_bank_number).text.toString().replace(" ", ""))
    }

    @Test
    fun withdrawalIsConfirmedWithTheSmsCode() {
        backend.answer(ApiUrl.SHIPPER_MY_MONEY, """{"personalAcctBanlance":"300","canCrashMoney":"200"}""")
        val draw = open<WithDrawActivity>()
        backend.request(ApiUrl.SHIPPER_MY_MONEY)
        // The balance 300 and the withdrawable 200 from the answer fill a single label.
        assertEquals("当前余额300，可提现金额200", draw.findViewById<TextView>(R.id.txt_available_money).text.toString())
        draw.findViewById<EditText>(R.id.edit_money).setText("250")
        // 250 is above the 200 withdrawable, so the submit is refused with a toast.
        draw.findViewById<View>(R.id.btn_submit).performClick()
        assertEquals("可提现金额不足，请重新输入", latestToast())

        // txt_get_all fills in the full 200. The next submit sends SHIPPER_SEND_CODE and shows the
        // code dialog.
        draw.findViewById<View>(R.id.txt_get_all).performClick()
        draw.findViewById<View>(R.id.btn_submit).performClick()
        backend.request(ApiUrl.SHIPPER_SEND_CODE)
        val dialog = ShadowDialog.getLatestDialog()
        val code = dialog.findViewById<VerificationCodeInput>(R.id.view_msg_code)
        // Fills box i with i + 1, so four boxes give "1234". The smsCode check builds the same
        // string from childCount, so the test holds for any number of boxes.
        for (i in 0 until code.childCount) (code.getChildAt(i) as EditText).setText("${i + 1}")
        dialog.findViewById<View>(R.id.config).performClick()
        val body = JSON.parseObject(backend.request(ApiUrl.SHIPPER_MY_DRAW).body.readUtf8())
        // The withdrawal posts the 200 filled in by txt_get_all as crashMoney.
        assertEquals("200", body["crashMoney"])
        assertEquals((1..code.childCount).joinToString(""), body["smsCode"])
        backend.next(DrawResultActivity::class.java)
    }

    @Test
    fun recordOpensItsDetail() {
        backend.answer(ApiUrl.GET_DRAW_LIST, """[{"id":"D1","bankName":"招商银行","money":"200","applyTime":"2026-12-14","crashState":1}]""")
        backend.answer(ApiUrl.SHIPPERDRAW_DETAIL, """{"bankName":"招商银行","money":"200","crashOrderNumber":"TX001","crashState":1}""")
        val records = open<WithDrawRecordActivity>()
        backend.request(ApiUrl.GET_DRAW_LIST)
        // Row 0 carries id D1, which the detail screen sends to SHIPPERDRAW_DETAIL.
        shadowOf(records.findViewById<ListView>(R.id.list_view)).performItemClick(0)
        val detail = backend.next(DrawRecordDetailActivity::class.java)
        assertEquals("D1", JSON.parseObject(backend.request(ApiUrl.SHIPPERDRAW_DETAIL).body.readUtf8())["id"])
        // The amount is shown after ¥ and a space.
        assertEquals("¥ 200", detail.findViewById<TextView>(R.id.draw_money).text.toString())
        assertEquals("TX001", detail.findViewById<TextView>(R.id.bank_draw_order_code).text.toString())
    }
}
