/*
 * Drives order screens the way the app reaches them. Each test registers a reply for one gateway
 * code on the backend rule, then opens a WholeFlutterActivity on a route and sends a method call
 * on the single Flutter channel as if it came from Dart. The intent that call starts is what the
 * test works with: fromFlutter builds and sets up the target activity from it. The tests then
 * check the request the screen sent, with the order or source number in its url or body, and the
 * views that the reply fills. Replies land asynchronously, so view checks poll through waitUntil
 * instead of asserting straight after setup.
 */
package com.lanvozo.shipper.page.order.details

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jm.shipper.JMFlutterActivity
import com.lanvozo.shipper.R
import com.lanvozo.shipper.base.UserInfoManage
import com.lanvozo.shipper.bean.TokenInfo
import com.lanvozo.shipper.flutterdelegate.FlutterPagesTest.Reply
import com.lanvozo.shipper.flutterdelegate.WholeFlutterActivity
import com.lanvozo.shipper.flutterdelegate.WholeFlutterActivity.WholeFlutterEngineIntentBuilder
import com.lanvozo.shipper.page.order.create.PostingBackend
import com.lanvozo.shipper.page.order.create.waitUntil
import com.lanvozo.shipper.page.other.web.WebViewActivity
import com.lanvozo.shipper.page.other.web.WebViewParam
import com.lanvozo.shipper.webdelegate.PDFDelegateWebView
import cpcl.PrinterHelper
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

/** Order screens that the Flutter pages open through their method calls, against the gateway stand-in. */
@RunWith(RobolectricTestRunner::class)
class OrderPagesTest {
    /**
     * A new rule is made for each test, with token-1 as the token; every test registers its reply
     * with ok before it builds the screen that fetches it.
     */
    @get:Rule val backend = PostingBackend(token = "token-1")

    /** Opens a Flutter page as the app does, sends it a call from Dart and starts the screen it opens. */
    private fun <T : Activity> fromFlutter(route: String, method: String, args: Any?, screen: Class<T>): T =
        Robolectric.buildActivity(screen, started(route, method, args, screen)).setup().get()

    /**
     * Returns the started intent instead of an activity, so a caller can inspect extras without
     * building the screen (the contract test) or build the screen with a controller it keeps (the
     * print test, which destroys it).
     */
    private fun started(route: String, method: String, args: Any?, screen: Class<*>): Intent {
        // The Flutter page is built with the same intent builder the app uses for a route, so its
        // engine and channel exist before the call is sent.
        val page = Robolectric.buildActivity(WholeFlutterActivity::class.java,
            WholeFlutterEngineIntentBuilder(route).build(RuntimeEnvironment.getApplication())).setup().get()
        // Reply takes the Dart-side answer, and nothing here reads it; only the activity that the
        // handler starts matters to the tests.
        page.flutterEngine!!.dartExecutor.callFromDart(JMFlutterActivity.SINGLE_CHANNEL, method, args, Reply())
        // nextStartedActivity pops the oldest start that the shadow recorded; if the handler
        // started nothing it is null, and reading its component throws.
        val intent = shadowOf(page).nextStartedActivity
        // Comparing class names fails with a readable message when the method name routes to a
        // different screen.
        assertEquals(screen.name, intent.component!!.className)
        return intent
    }

    /**
     * Converts the view's CharSequence to a String so that assertions compare against plain
     * literals.
     */
    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    @Test
    fun sourceLogListsTheOperations() {
        // The reply is a one-element log list, so only position 0 of the list needs checking.
        backend.ok("85add600b34c", """[{"operateTime":"2026-12-01 10:00","operateContent":"发布货源"}]""")
        val log = fromFlutter(SOURCE_DETAIL, "jump_car_source_source_log", mapOf("cargoSourceNumber" to "S1"),
            SourceOrderRecordActivity::class.java)

        // For this code the source number travels in the url; several other screens below put
        // their number in the request body.
        assertTrue(backend.request("85add600b34c").url.contains("S1"))
        val list = log.findViewById<RecyclerView>(R.id.recyclerview)
        // Rows bind only after the reply is parsed and laid out, so the test polls for the first
        // view holder before it reads it.
        waitUntil { list.findViewHolderForAdapterPosition(0) != null }
        assertEquals("发布货源", list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.textView9).text.toString())
    }

    @Test
    fun lessThanTruckloadTrajectoryShowsTheUnionNumber() {
        // The reply has one driver location and empty track lists; its unionOrderNumber U1 is what
        // the number label shows.
        backend.ok("651ae183e033", """{"fromCityLocation":"113.3,23.1","toCityLocation":"121.5,31.2","unionOrderNumber":"U1",
            "userDriverLocationAddress":[{"address":"","driverUid":1,"from":"","id":1,"lat":"25.0","lng":"115.0","mkUid":0,
            "mktime":"","token":"","updated":"","updatedUid":0,"valid":1}],"userDriverLocationList":[],"zeroLoadOrderTrack":[]}""")
        // Here the call argument is the bare order number string, not a map.
        val map = fromFlutter(ORDER_LIST, "trivial_map_logistics", "Z1", OrderTrajectoryActivity::class.java)

        assertTrue(backend.request("651ae183e033").body.contains("Z1"))
        // Opening the trajectory also sends a second request with Z1 in its url, and no reply is
        // registered for that code.
        assertTrue(backend.request("9b4906784853").url.contains("Z1"))
        waitUntil { text(map, R.id.tv_number) == "聚盟单号：U1" }
        // For this order the head section stays hidden.
        assertEquals(View.GONE, map.findViewById<View>(R.id.ll_head).visibility)
    }

    @Test
    fun labelIsShownAndPrintedOnThePairedPrinter() {
        // Permissions, an enabled adapter and one bonded device are set up before the screen
        // opens, so the printer is already paired when the screen looks for devices.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN)
        val bluetooth = BluetoothAdapter.getDefaultAdapter()
        shadowOf(bluetooth).setEnabled(true)
        val printer = bluetooth.getRemoteDevice("00:11:22:33:44:55")
        shadowOf(printer).setName("HM-A300")
        shadowOf(printer).setBondState(BluetoothDevice.BOND_BONDED)
        shadowOf(bluetooth).setBondedDevices(setOf(printer))
        // Label data for order Z1; its unionOrderNumber U1 becomes the order line that is checked
        // both on screen and in the printed page.
        backend.ok("897f7b65cc21", """{"shipperCompanyName":"长风物流","unionOrderNumber":"U1","zeroLoadOrderNumber":"Z1",
            "zeroLoadUnionOrderNumber":"P1","cargoName":"钢材","number":"2","weight":"10","volume":"1","toCity":"上海市",
            "toContact":"王五","inputOrderTime":"2026-12-01 10:00:00","serviceType":1,"carrierLineServiceType":1,"inviteCode":"I1"}""")
        // Built from started() directly so that the controller is kept and can be destroyed at the
        // end of the test.
        val screen = Robolectric.buildActivity(BloothSearchActivity::class.java,
            started(ORDER_LIST, "native_print_label", mapOf("orderNum" to "Z1"), BloothSearchActivity::class.java)).setup()
        val page = screen.get()

        assertTrue(backend.request("897f7b65cc21").body.contains("Z1"))
        waitUntil { text(page, R.id.jm_order_code) == "聚盟单号：U1" }
        assertEquals("设备连接正常", text(page, R.id.connect_status))
        // One copy is requested, so the progress text counts up to 1/1.
        page.findViewById<TextView>(R.id.print_number).text = "1"
        page.findViewById<View>(R.id.btl_start).performClick()
        waitUntil { text(page, R.id.print_process) == "1/1" }
        // The last page that PrinterHelper recorded must carry the same order line the screen
        // showed.
        assertTrue(PrinterHelper.getPrintedPages().last().contains("聚盟单号：U1"))
        screen.destroy()
    }

    @Test
    fun evaluationOfALessThanTruckloadOrderIsShown() {
        // One evaluation with one star item and one label.
        backend.ok("da36fd9a7a2c", """[{"filteredContent":"准时送达","createUserName":"李四","createTime":"2026-12-01",
            "starContentList":[{"evaluatePoint":"服务","starCount":5,"labelList":["准时"]}]}]""")
        // The map carries the order number Z1 and isView set to 1; the screen requests the saved
        // evaluation for Z1.
        val page = fromFlutter(ORDER_LIST, "go_app_zero_evaluate", mapOf("orderNum" to "Z1", "isView" to 1), EvaluateActivity::class.java)

        assertTrue(backend.request("da36fd9a7a2c").body.contains("Z1"))
        waitUntil { text(page, R.id.tv_time) == "2026-12-01" }
        assertEquals("准时送达", text(page, R.id.et_content))
        // Exactly one child, matching the single entry in the reply's starContentList.
        assertEquals(1, page.findViewById<android.view.ViewGroup>(R.id.layout_evalute).childCount)
    }

    @Test
    fun searchResultListsTheFoundSourcesAndARowOpensItsSnatchDetail() {
        backend.ok("9361076532d7", """[{"number":"S300","pageId":1,"departureAddress":"广州市","arrivalAddress":"上海市",
            "freightMoney":"3000","freightTotal":"3000","state":1,"stateDesc":"待接单","type":12,"typeDesc":"整车"}]""")
        // Unlike the other calls, the argument here is a JSON string, which carries the number
        // S300 and searchType 2.
        val result = fromFlutter("native/order/order_search_page", "native_order_result_page",
            """{"number":"S300","searchType":2}""", OrderSearchResultActivity::class.java)

        assertTrue(backend.request("9361076532d7").body.contains("S300"))
        val list = result.findViewById<RecyclerView>(R.id.order_content)
        waitUntil { list.findViewHolderForAdapterPosition(0) != null }
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertTrue(row.findViewById<TextView>(R.id.tv_number).text.contains("S300"))
        // Clicking the row starts a Flutter page, which is identified by its route extra and a
        // bundle holding the source number under cargoSourceNumber.
        row.performClick()
        val detail = shadowOf(result).nextStartedActivity
        assertEquals("native/module.ui/ui/order/snatch_detail/snatch_detail_page", detail.getStringExtra("router_name_key"))
        assertEquals("S300", detail.getBundleExtra("param_key")!!.getString("cargoSourceNumber"))
    }

    @Test
    fun contractOpensAsAPdfPage() {
        // No activity is built; the intent alone is enough to read the WebViewParam bundle that
        // the handler attached.
        val intent = started(ORDER_LIST, "load_pdf_url", mapOf("url" to "http://127.0.0.1:1/contract.pdf", "title" to "运输合同"),
            WebViewActivity::class.java)

        // The bundle is read back through WebViewParam.fromBundle, so the url and delegate class
        // are checked after that decoding.
        val param = WebViewParam().apply { fromBundle(intent.getBundleExtra("WebViewParam")!!) }
        assertEquals("http://127.0.0.1:1/contract.pdf", param.url)
        assertEquals(PDFDelegateWebView::class.java.name, param.mDelegateWebViewFragmentClassName)
    }

    /**
     * Routes of the Flutter pages that send the calls.
     */
    companion object {
        const val SOURCE_DETAIL = "native/module.ui/ui/source/source_detail_page"
        const val ORDER_LIST = "native/module.ui/ui/order/order_details/order_details_page"
    }
}
