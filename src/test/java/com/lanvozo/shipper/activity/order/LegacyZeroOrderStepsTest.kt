package com.lanvozo.shipper.activity.order

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import com.alibaba.fastjson.JSON
import com.lanvozo.shipper.MainActivity
import com.lanvozo.shipper.R
import com.lanvozo.shipper.activity.login.LegacyBackend
import com.lanvozo.shipper.base.ApiUrl
import com.lanvozo.shipper.entity.order.CouponEntity
import com.lanvozo.shipper.entity.zero.ZeroSendOrderEntity
import com.lanvozo.shipper.page.order.create.waitUntil
import com.lanvozo.shipper.util.SharedPreferencesUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Legacy less-than-truckload order steps, each opened with the Intent its own start() builds. */
@RunWith(RobolectricTestRunner::class)
class LegacyZeroOrderStepsTest {
    @get:Rule val backend = LegacyBackend()

    @Before
    fun setUp() {
        backend.signIn().apply {
            authType = 1
            SharedPreferencesUtils.saveBean2Sp(backend.app, this, "shipperBean", "shipper")
        }
    }

    @Test
    fun otherServicesComeBackPricedOnTheirEndAddress() {
        backend.answer(ApiUrl.GET_OTHER_SERVICE, """[{"serviceName":"装卸","serviceCode":"S1","freightType":1,"tagNameList":["搬楼"]}]""")
        val order = ZeroSendOrderEntity().apply {
            endAddressLists = listOf(ZeroSendOrderEntity.EndAddressList())
            position = 0
        }
        OtherServiceActivity.start(Robolectric.buildActivity(MainActivity::class.java).setup().get(), order)
        val screen = backend.next(OtherServiceActivity::class.java)
        backend.request(ApiUrl.GET_OTHER_SERVICE)
        backend.idle()
        val rows = screen.findViewById<View>(R.id.other_service_lv) as ListView
        rows.measure(0, 0); rows.layout(0, 0, 1000, 2000)
        assertEquals("装卸", rows.getChildAt(0).findViewById<TextView>(R.id.title).text.toString())
        rows.getChildAt(0).findViewById<View>(R.id.down).performClick()
        rows.measure(0, 0); rows.layout(0, 0, 1000, 2000)
        rows.getChildAt(0).findViewById<EditText>(R.id.edt).setText("30")

        screen.findViewById<View>(R.id.btn_submit).performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        val end = (shadowOf(screen).resultIntent.getSerializableExtra("zeroSendOrderEntity") as ZeroSendOrderEntity).endAddressLists[0]
        assertEquals(30, end.otherServicePrice)
        assertEquals("装卸", end.listSelect.single().serviceName)
    }

    @Test
    fun aPriceQuoteNeedsAStartCity() {
        val screen = Robolectric.buildActivity(PriceCalculateActivity::class.java).setup().get()
        screen.findViewById<View>(R.id.weight_add).performClick()
        assertEquals("1", (screen.findViewById<View>(R.id.weight) as EditText).text.toString())
        backend.freshTap()
        screen.findViewById<View>(R.id.btn_submit).performClick()
        assertEquals("请选择出发城市", ShadowToast.getTextOfLatestToast())
    }

    /** Picks the first row of each list the city picker shows; an empty child list ends the choice. */
    private fun pickCity(screen: PriceCalculateActivity, side: Int, url: String, row: String) {
        backend.answer(url, "[$row]")
        backend.freshTap()
        screen.findViewById<View>(side).performClick()
        backend.request(url)
        val picker = ShadowDialog.getLatestDialog()
        backend.answer(url, "[]")
        shadowOf(picker.findViewById<View>(R.id.city_lv) as ListView).performItemClick(0)
        backend.request(url)
        backend.freshTap()
        picker.findViewById<View>(R.id.btn_config).performClick()
    }

    @Test
    fun aPriceQuoteBetweenTwoPickedCitiesOpensItsResult() {
        backend.signIn().apply { authStatus = 1; SharedPreferencesUtils.saveBean2Sp(backend.app, this, "shipperBean", "shipper") }
        val screen = Robolectric.buildActivity(PriceCalculateActivity::class.java).setup().get()
        pickCity(screen, R.id.start_address, ApiUrl.SELECT_FROM_CITY,
            """{"cityLevel":3,"cityCode":"310115","cityName":"浦东新区","pickUpId":"P1","distributionAreaCode":"D1"}""")
        pickCity(screen, R.id.end_address, ApiUrl.SELECT_V2_TO_CITY, """{"cityLevel":3,"cityCode":"320106","cityName":"鼓楼区"}""")
        screen.findViewById<View>(R.id.weight_add).performClick()
        screen.findViewById<View>(R.id.sum_volume_add).performClick()
        backend.answer(ApiUrl.PRICE_CALCULATE, """{"gxFee":"88","psFee":"12"}""")
        backend.freshTap()
        screen.findViewById<View>(R.id.btn_submit).performClick()
        val sent = JSON.parseObject(backend.request(ApiUrl.PRICE_CALCULATE).body.readUtf8())
        assertEquals("P1", sent["pickUpId"])
        assertEquals("320106", sent["toCityCode"])
        val result = backend.next(PriceCalculateResultActivity::class.java)
        assertEquals("干线费：88", (result.findViewById<View>(R.id.gxFee) as TextView).text.toString())
    }

    @Test
    fun aPlacedZeroOrderShowsItsPickUpFeeAndOpensTheZeroList() {
        val host = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(backend.app).clearNextStartedActivities()
        OrderSuccessActivity.start(host, "120.5", 4, 1, "Z1")
        val screen = backend.next(OrderSuccessActivity::class.java)
        assertEquals("120.5", (screen.findViewById<View>(R.id.money) as TextView).text.toString())
        assertEquals("订单号：      Z1", (screen.findViewById<View>(R.id.orderNumber) as TextView).text.toString())
        screen.findViewById<View>(R.id.btn_submit).performClick()
        val main: Intent = shadowOf(backend.app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, main.component!!.className)
        assertEquals(2, main.getIntExtra("mType", 0))
    }

    @Test
    fun aChosenCouponComesBackToTheOrder() {
        backend.answer(ApiUrl.GET_COUPON_SELECT, """[{"couponCode":"C1","canUse":true},{"couponCode":"C2","canUse":false}]""")
        val order = ZeroSendOrderEntity().apply { endAddressLists = listOf(ZeroSendOrderEntity.EndAddressList()) }
        SelectCouponActivity.start(Robolectric.buildActivity(MainActivity::class.java).setup().get(), null, "300", "P1", order)
        val screen = backend.next(SelectCouponActivity::class.java)
        val sent = backend.request(ApiUrl.GET_COUPON_SELECT).body.readUtf8()
        assertEquals(true, sent.contains("\"pickUpCode\":\"P1\"") && sent.contains("\"amount\":\"300\""))
        backend.idle()
        val coupons = screen.findViewById<View>(R.id.coupon_lv) as ListView
        coupons.performItemClick(null, 2, 0)
        assertEquals("抱歉，该优惠劵不可使用", ShadowToast.getTextOfLatestToast())
        coupons.performItemClick(null, 1, 0)
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        val chosen = shadowOf(screen).resultIntent.getSerializableExtra("couponEntity") as CouponEntity
        assertEquals("C1", chosen.couponCode)
        assertEquals(1, chosen.useACoupon)
    }

    @Test
    fun overbookingPricesEachTicketOfTheOrder() {
        val order = ZeroSendOrderEntity().apply {
            endAddressLists = listOf(ZeroSendOrderEntity.EndAddressList())
            pickUpId = "P1"
        }
        OverbookingActivity.start(Robolectric.buildActivity(MainActivity::class.java).setup().get(), order)
        val screen = backend.next(OverbookingActivity::class.java)
        assertEquals("下单（1票）", (screen.findViewById<View>(R.id.over_book) as TextView).text.toString())
        val sent = backend.request(ApiUrl.GET_ZERO_LIST).body.readUtf8()
        assertEquals(true, sent.contains("\"pickUpId\":\"P1\"") && sent.contains("zeroLoadDetailRequestList"))
    }

    @Test
    fun oneTapOnTheContactButtonOpensTheContactPicker() {
        shadowOf(backend.app).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.READ_PHONE_STATE)
        val order = ZeroSendOrderEntity().apply {
            endAddressLists = listOf(ZeroSendOrderEntity.EndAddressList().apply { receiptNeed = 1 })
            position = 0
        }
        ReceiptMessageActivity.start(Robolectric.buildActivity(MainActivity::class.java).setup().get(), order)
        val screen = backend.next(ReceiptMessageActivity::class.java)
        shadowOf(screen).clearNextStartedActivities() // its own start from the main screen
        backend.freshTap()
        screen.findViewById<View>(R.id.contact_people).performClick()
        waitUntil { shadowOf(screen).peekNextStartedActivityForResult() != null }
        assertEquals(Intent.ACTION_PICK, shadowOf(screen).nextStartedActivityForResult.intent.action)
    }
}
