/*
 * Checks the orders tab of MainActivity against recorded gateway requests. openTab registers a
 * list reply for LIST, opens the main screen, clicks the orders button and confirms that the first
 * request asks for appOrderState 1. openRow fills the list with one full order from order() and
 * forces layout until the row with the wanted number appears. A click on that row starts a
 * WholeFlutterActivity whose route and bundle key depend on the order type. The last test swaps
 * the server dispatcher to hold a list reply back, so the loading text of the empty view can be
 * seen before the answer arrives.
 */
package com.lanvozo.shipper.page.order.details

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.lanvozo.shipper.R
import com.lanvozo.shipper.flutterdelegate.WholeFlutterActivity
import com.lanvozo.shipper.page.MainActivity
import com.lanvozo.shipper.page.order.create.PostingBackend
import com.lanvozo.shipper.page.order.create.waitUntil
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** The orders tab of the main screen: the whole-truck list from the gateway; a row opens its detail. */
@RunWith(RobolectricTestRunner::class)
class OrderTabTest {
    /**
     * A new rule is made for each test; the LIST reply is registered before the tab opens, inside
     * openTab.
     */
    @get:Rule val backend = PostingBackend(token = "token-1")

    /**
     * Builds one order row with every field set to an empty or zero default; only number and type
     * vary, and in the tests below type 11 opens the source detail and type 12 opens the snatch
     * detail.
     */
    private fun order(number: String, type: Int) = """{"arrivalAddress":"上海市浦东新区","arrivalTime":0,"carNumber":"",
        "departureAddress":"广州市天河区","departureTime":0,"driverName":"","driverCode":"","freightMoney":"3000","freightTotal":"3000",
        "number":"$number","offerNumber":"","pageId":9,"loadState":0,"evaluateButton":0,"freightEditState":0,"receivableState":"",
        "receivableStateDesc":"","serviceMoney":"","state":1,"stateDesc":"待接单","takeDriverName":"","takeDriverCode":"",
        "informationAgentName":"","type":$type,"typeDesc":"整车","vehicleLength":"","vehicleType":"","zeroLoadOrderNumber":"",
        "cargoName":"","weight":"","volume":"","deliverCargoMethod":0,"takeCargoMethod":0,"isOrderAppraise":0,"showPayState":0,
        "unpaidFreightTotal":"","permissionPayOrderZeroLoad":false,"orderType":0,"showPrintLabel":0,"controlGoodsState":0,
        "jmReceiptState":0,"showApplyPaymentButton":0,"paymentReminder":"","unregisterDriverPhone":"","receiptState":0,
        "needReceipt":0,"cancelState":0,"takeType":0,"bulkPriceUnitStr":"","bulkPrice":"","desensitizationServiceMoney":0,
        "transportCapabilitySource":0,"agentState":0,"agentStateDesc":"","orderLineModels":[],"editFreightButton":0,
        "billState":0,"editState":0}"""

    /** Opens the orders tab, whose first list (待接单) answers [rows]; returns the main screen and the list. */
    private fun openTab(rows: String): Pair<MainActivity, RecyclerView> {
        backend.ok(LIST, rows)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.rb_orders).performClick()
        // A request body without appOrderState 1 fails here, before any row is looked at.
        assertTrue(backend.request(LIST).body.contains("\"appOrderState\":1"))
        return main to main.findViewById(R.id.order_content)
    }

    /** Opens the orders tab and returns the main screen and the row showing [number]. */
    private fun openRow(number: String, type: Int): Pair<MainActivity, View> {
        // Wraps the single order in a one-element JSON array.
        val (main, list) = openTab("[${order(number, type)}]")
        var row: View? = null
        waitUntil {
            // the tab's pager does not always measure the list by itself here
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1800, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 1800)
            // Searches the children by their tv_number text instead of by adapter position;
            // children without that view yield null and are skipped.
            row = (0 until list.childCount).map { list.getChildAt(it) }
                .firstOrNull { it.findViewById<TextView>(R.id.tv_number)?.text?.contains(number) == true }
            row != null
        }
        // row was set by the poll that made waitUntil's condition true.
        return main to row!!
    }

    @Test
    fun waitingOrdersAreListedAndARowOpensItsSourceDetail() {
        val (main, row) = openRow("S100", 11)
        assertEquals("待接单", row.findViewById<TextView>(R.id.tv_status).text.toString())
        row.performClick()
        val detail = shadowOf(main).nextStartedActivity
        assertEquals(WholeFlutterActivity::class.java.name, detail.component!!.className)
        assertEquals("native/module.ui/ui/source/source_detail_page", detail.getStringExtra("router_name_key"))
        // The source detail passes its number under sourceNumber, while the snatch detail below
        // uses cargoSourceNumber.
        assertEquals("S100", detail.getBundleExtra("param_key")!!.getString("sourceNumber"))
    }

    @Test
    fun aSnatchRowOpensTheSnatchDetail() {
        val (main, row) = openRow("G200", 12)
        row.performClick()
        val detail = shadowOf(main).nextStartedActivity
        // SnatchDetailActivity.start opens the snatch detail as a Flutter page
        assertEquals(WholeFlutterActivity::class.java.name, detail.component!!.className)
        assertEquals("native/module.ui/ui/order/snatch_detail/snatch_detail_page", detail.getStringExtra("router_name_key"))
        assertEquals("G200", detail.getBundleExtra("param_key")!!.getString("cargoSourceNumber"))
    }

    @Test
    fun tabsShowTheirNamesAndTheEmptyListSaysLoadingUntilItsAnswer() {
        val (main, list) = openTab("[]")
        val tabs = main.findViewById<TabLayout>(R.id.order_tab)
        // Six tabs in this order, each with a custom view whose tab_text holds the name.
        assertEquals(listOf("待接单", "待发车", "运输中", "待签收", "已完成", "已取消"),
            (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.customView!!.findViewById<TextView>(R.id.tab_text).text.toString() })
        val rows = list.adapter as OrderListAdapter
        // Reads the text of the adapter's empty view; it gives null while no empty layout is set.
        val emptyText = { rows.emptyLayout?.findViewById<TextView>(R.id.textView31)?.text?.toString() }
        // Waits until the first tab has its empty answer and the refresh layout is idle, so the
        // next load starts from a settled state.
        waitUntil { emptyText() == "暂无数据" && (list.parent as SmartRefreshLayout).state == RefreshState.None }
        // the next tab's list is held back until its loading text has been read
        val release = CountDownLatch(1)
        // The existing dispatcher is kept so that held requests are still answered from the
        // registered replies.
        val answers = backend.server.dispatcher
        backend.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                // Only requests whose X-Api-Code header is LIST block, for up to 30 seconds; other
                // codes pass straight through.
                if (request.getHeader("X-Api-Code") == LIST) release.await(30, TimeUnit.SECONDS)
                return answers.dispatch(request)
            }
        }
        // The reply for the second tab's request; the wrapper above answers it only after the
        // latch is released.
        backend.ok(LIST, "[]")
        tabs.getTabAt(1)!!.select()
        // The loading text can be read only while the request is held.
        waitUntil { emptyText() == "加载中..." }
        // Releasing the latch lets the held request get its empty answer, after which the text
        // goes back to 暂无数据.
        release.countDown()
        waitUntil { emptyText() == "暂无数据" }
    }

    companion object {
        /**
         * The gateway code of the order list request, matched against the X-Api-Code header in the
         * dispatcher above.
         */
        const val LIST = "26d1da8b2f8c"
    }
}
