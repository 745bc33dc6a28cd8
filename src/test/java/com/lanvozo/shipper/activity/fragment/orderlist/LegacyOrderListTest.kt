package com.lanvozo.shipper.activity.fragment.orderlist

import android.Manifest
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import cn.jpush.android.api.NotificationMessage
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.lanvozo.shipper.MainActivity
import com.lanvozo.shipper.R
import com.lanvozo.shipper.activity.fragment.main.OrderFragment
import com.lanvozo.shipper.activity.jpush.PushMessageReceiver
import com.lanvozo.shipper.activity.login.LegacyBackend
import com.lanvozo.shipper.activity.order.MonthHourMinuteTimePick
import com.lanvozo.shipper.activity.order.OrderCarChangeActivity
import com.lanvozo.shipper.activity.order.OrderDetailActivity
import com.lanvozo.shipper.activity.order.OrderDriverCompareActivity
import com.lanvozo.shipper.activity.order.OrderTrajectoryActivity
import com.lanvozo.shipper.activity.search.BloothSearchActivity
import com.lanvozo.shipper.page.order.create.handLocationFix
import com.lanvozo.shipper.base.ApiUrl
import com.lanvozo.shipper.base.BaseStringConstant
import com.lanvozo.shipper.page.order.OrderJpushCompareActivity
import com.lanvozo.shipper.page.order.details.EvaluateActivity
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

/**
 * The legacy order tab's two H5 lists and the screens their page opens through the JS bridge "android";
 * a driver's offer pushed meanwhile shows as a card on the offer-compare screen.
 */
@RunWith(RobolectricTestRunner::class)
class LegacyOrderListTest {
    @get:Rule val backend = LegacyBackend(signedIn = true)

    /** The legacy main screen on its order tab; returns the order page. */
    private fun orderTab(): OrderFragment {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.rb_order).performClick()
        backend.idle()
        shadowOf(backend.app).clearNextStartedActivities()
        return main.supportFragmentManager.fragments.filterIsInstance<OrderFragment>().single()
    }

    private fun OrderFragment.list(): Fragment = childFragmentManager.fragments.single { it.isAdded && !it.isHidden }

    private fun Fragment.web(): WebView = requireView().findViewById(R.id.webView)

    /** Calls the page's bridge method as the H5 list does. */
    private fun Fragment.js(method: String, vararg args: String): Any? {
        backend.freshTap()
        val bridge = shadowOf(web()).getJavascriptInterface("android")
        val call = bridge.javaClass.declaredMethods.single { it.name == method && it.parameterCount == args.size }
        call.isAccessible = true
        return call.invoke(bridge, *args).also { backend.idle() }
    }

    @Test
    fun orderTabLoadsTheWholeListAndTheZeroTabItsOwnList() {
        val orders = orderTab()
        val whole = orders.list()
        assertTrue(whole is WholeOrderFragment)
        assertEquals(BaseStringConstant.MINE_ORDER_URL + "?token=token-1", shadowOf(whole.web()).lastLoadedUrl)
        assertEquals("token-1", whole.js("getToken"))

        orders.requireView().findViewById<View>(R.id.l_car).performClick()
        backend.idle()
        val zero = orders.list()
        assertTrue(zero is ZeroOrderFragment)
        assertEquals(BaseStringConstant.MINE_ZEOR_ORDER_URL + "?token=token-1", shadowOf(zero.web()).lastLoadedUrl)
    }

    @Test
    fun driverOffersOpenFromTheWholeListAndAnOfferOpensItsSource() {
        backend.answer("eas/fos/app/driver-offer/get-page", """[{"driverCode":"D7","driverRealName":"王师傅",
            "carNumber":"沪A12345","carType":"厢式","carLength":"9.6","totalAmount":"1500","offerDate":"12-14 10:00"}]""")
        orderTab().list().js("goPriceList", "S100")
        val compare = backend.next(OrderDriverCompareActivity::class.java)
        assertTrue(backend.request("eas/fos/app/driver-offer/get-page").body.readUtf8().contains("S100"))
        val offers = compare.findViewById<RecyclerView>(R.id.recyclerView)
        offers.measure(0, 0); offers.layout(0, 0, 1000, 2000)
        val row = offers.getChildAt(0)
        assertEquals("王师傅", row.findViewById<TextView>(R.id.tv_driver_name).text.toString())
        assertEquals("¥ 1500", row.findViewById<TextView>(R.id.tv_price).text.toString())

        row.performClick()
        val detail = shadowOf(backend.app).nextStartedActivity
        assertEquals(OrderDetailActivity::class.java.name, detail.component!!.className)
        assertEquals("S100", detail.getStringExtra("cargoSourceNumber"))
        assertEquals("D7", detail.getStringExtra("driverCode"))
    }

    private val departureInfo = "eas/fcs/app/order/departure-confirm-info"
    private val departureSubmit = "eas/fcs/app/order/driver-loadging-order"

    private fun departure(atLoadingPlace: Boolean): OrderCarChangeActivity {
        shadowOf(backend.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        backend.answer(departureInfo, """{"orderDepartureBeforeTime":"30分钟内","orderDepartureAddress":"上海市浦东新区",
            "isDepartureAddress":$atLoadingPlace,"maxLoadAndFinishTime":2,"receiveTime":"2026-12-14 08:00:00"}""")
        orderTab().list().js("toDepartQueryPage", "O200")
        val screen = backend.next(OrderCarChangeActivity::class.java)
        assertEquals("""{"orderNumber":"O200"}""", backend.request(departureInfo).body.readUtf8())
        return screen
    }

    @Test
    fun departureIsConfirmedFromTheWholeList() {
        val screen = departure(atLoadingPlace = true)
        assertEquals("上海市浦东新区", screen.findViewById<TextView>(R.id.tv_serloacation).text.toString())
        screen.findViewById<View>(R.id.btn_submit).performClick()
        assertTrue(backend.request(departureSubmit).body.readUtf8().startsWith("""{"orderNumber":"O200","imgList":[]"""))
        backend.idle()
        assertEquals("已确认发货！", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun departureAwayFromTheLoadingPlaceNeedsATime() {
        val screen = departure(atLoadingPlace = false)
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.layout_time).visibility)
        screen.findViewById<View>(R.id.btn_submit).performClick()
        assertEquals("请选择发车时间", ShadowToast.getTextOfLatestToast())
        assertTrue(backend.noRequestTo(departureSubmit))
    }

    @Test
    fun departureTimeIsPickedAwayFromTheLoadingPlace() {
        val screen = departure(atLoadingPlace = false)
        screen.findViewById<View>(R.id.tv_time_select).performClick()
        backend.idle()
        val pick = screen.supportFragmentManager.fragments.filterIsInstance<MonthHourMinuteTimePick>().single()
        pick.requireView().findViewById<View>(R.id.tv_submit).performClick()
        assertTrue(screen.findViewById<TextView>(R.id.tv_time_select).text.isNotEmpty())
    }

    @Test
    fun arrivalIsConfirmedWhereTheLocationFixPutsIt() {
        val arrivalInfo = "dps/fy/order/arrivals-confirm-info"
        shadowOf(backend.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        orderTab().list().js("toConfirmDepartPage", "O300")
        val screen = backend.next(OrderCarChangeActivity::class.java)
        backend.answer(arrivalInfo, """{"orderArrivalsBeforeTime":"30分钟内","orderArrivalsAddress":"上海市浦东新区","isArrivalsAddress":true}""")
        handLocationFix(screen, 31.22, 121.54, "浦东")
        val asked = backend.request(arrivalInfo).body.readUtf8()
        assertTrue(asked, asked.contains("\"lng\":\"121.54\"") && asked.contains("\"lat\":\"31.22\""))
        backend.idle()
        assertEquals("上海市浦东新区", screen.findViewById<TextView>(R.id.tv_serloacation).text.toString())
        screen.findViewById<View>(R.id.btn_submit).performClick()
        val sent = backend.request("dps/fy/order/arrivals-confirm-submit").body.readUtf8()
        assertTrue(sent, sent.contains("\"orderNumber\":\"O300\"") && sent.contains("31.22"))
    }

    @Test
    fun trajectoryOpensFromTheWholeListWithTheDriver() {
        backend.answer(ApiUrl.GET_ORDER_DETAIL, """{"userDriverDTO":{"realname":"李师傅","carNumber":"苏E1","carLength":"9.6"},
            "orderLogModels":[]}""")
        backend.answer(ApiUrl.GET_TRAJECTORY, """{"fromCityLocation":"121.4,31.2","toCityLocation":"120.6,31.3",
            "userDriverLocationAddress":[]}""")
        orderTab().list().js("goMap", "O300")
        val track = backend.next(OrderTrajectoryActivity::class.java)
        assertTrue(backend.request(ApiUrl.GET_TRAJECTORY).body.readUtf8().contains("O300"))
        backend.request(ApiUrl.GET_ORDER_DETAIL)
        assertEquals("李师傅", (track.findViewById<View>(R.id.realName) as TextView).text.toString())
        assertEquals("苏E1/9.6米", (track.findViewById<View>(R.id.carType) as TextView).text.toString())
    }

    @Test
    fun labelsPrintFromTheZeroListOnlyThroughAConnectedPrinter() {
        val orders = orderTab()
        orders.requireView().findViewById<View>(R.id.l_car).performClick()
        backend.idle()
        backend.answer(ApiUrl.GET_LABEL, """{"shipperCompanyName":"蓝沃","inviteCode":"INV9","unionOrderNumber":"U9","zeroLoadOrderNumber":"Z9",
            "cargoName":"家具","number":"3","weight":"20","volume":"1","toCity":"南京","toContact":"赵","inputOrderTime":"2026-12-14 09:00",
            "carrierLineServiceType":1,"serviceType":1}""")
        orders.list().js("printLabel", "Z9")
        val printer = backend.nextScreen(BloothSearchActivity::class.java)
        val print = printer.get()
        assertTrue(backend.request(ApiUrl.GET_LABEL).body.readUtf8().contains("\"orderNumber\":\"Z9\""))
        backend.idle()
        assertEquals("聚盟单号：U9", (print.findViewById<View>(R.id.jm_order_code) as TextView).text.toString())
        assertEquals("设置打印份数（共3件货）", (print.findViewById<View>(R.id.thing_sum) as TextView).text.toString())

        (print.findViewById<View>(R.id.print_number) as EditText).setText("1")
        backend.freshTap()
        print.findViewById<View>(R.id.btl_start).performClick()
        assertEquals("请选择已连接的打印机进行打印", ShadowToast.getTextOfLatestToast())
        printer.destroy()
    }

    @Test
    fun theZeroListShowsADriversEvaluation() {
        val orders = orderTab()
        orders.requireView().findViewById<View>(R.id.l_car).performClick()
        backend.idle()
        backend.answer("api/gateway.do", """[{"createUserName":"赵先生","createTime":"2026-12-14 10:00","filteredContent":"准时",
            "starContentList":[]}]""")
        orders.list().js("goAppZeroEvaluate", """{"number":"Z5","isview":1}""")
        val evaluate = backend.next(EvaluateActivity::class.java)
        assertEquals("da36fd9a7a2c", backend.request("api/gateway.do").getHeader("X-Api-Code"))
        backend.idle()
        assertEquals("赵先生", evaluate.findViewById<TextView>(R.id.tv_name).text.toString())
        assertEquals("准时", evaluate.findViewById<TextView>(R.id.et_content).text.toString())
    }

    @Test
    fun anArrivedOfferPushOpensTheCompareCard() {
        orderTab()
        val offer = """{"type":"driverOffer","driverName":"王师傅","carNumber":"沪A1","offerAmount":1500,
            "startAddress":"上海","endAddress":"苏州","cargoSourceNumber":"S1"}"""
        PushMessageReceiver().onNotifyMessageArrived(backend.app, NotificationMessage().apply {
            notificationExtras = com.google.gson.Gson().toJson(mapOf("type" to "DriverCompare", "data" to offer))
        })
        val cards = backend.next(OrderJpushCompareActivity::class.java)
        backend.idle()
        assertEquals("王师傅", cards.findViewById<TextView>(R.id.tv_name).text.toString())
        assertEquals("您收到了王师傅 沪A1的报价 1500元（含平台附加费），从 上海 到 苏州 ，快去看看吧！",
            cards.findViewById<TextView>(R.id.tv_content).text.toString())
    }
}
