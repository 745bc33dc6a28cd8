/*
 * Walks two entries of the signed-in mine tab through the shared backend rule, whose answers and
 * recorded requests are looked up by path. The coupon test lists unused coupons, then looks up a
 * redemption code and redeems it. The check-in test lists drivers' records and sends a reply typed
 * into a dialog. RecyclerViews are measured and laid out by hand before rows are read, and
 * findEdit searches the dialog's view tree for its text box.
 */
package com.lanvozo.shipper.activity.mine

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lanvozo.shipper.R
import com.lanvozo.shipper.activity.fragment.main.tapOnMine
import com.lanvozo.shipper.activity.login.LegacyBackend
import com.lanvozo.shipper.activity.mine.coupon.CouPonActivity
import com.lanvozo.shipper.activity.mine.coupon.ExchangeCouPonActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Legacy "mine" page entries: coupons (unused list, a redemption code exchanged) and drivers' check-in records with a reply. */
@RunWith(RobolectricTestRunner::class)
class LegacyMineEntriesTest {
    @get:Rule val backend = LegacyBackend(signedIn = true)
    /**
     * Each of these paths serves both to queue an answer and to fetch what the screen sent there.
     */
    private val list = "eas/css/app/user/coupon/list"
    private val code = "eas/css/app/gift-package/redemption/code"
    private val redeem = "eas/css/app/gift-package/redemption"

    @Test
    fun unusedCouponsAreListedAndACodeIsRedeemed() {
        // useDesc is empty in this row, and the list shows that as 无使用门槛.
        backend.answer(list, """[{"giftPackageName":"新人礼包","priceDesc":"¥20","useDesc":"","startDateStr":"12.01","endDateStr":"12.31",
            "couponStatusDesc":"未使用"}]""")
        backend.tapOnMine(R.id.rxl_youhuiquan)
        val coupons = backend.next(CouPonActivity::class.java)
        // On opening, the list is requested with the body couponStatus "10".
        assertEquals("""{"couponStatus":"10"}""", backend.request(list).body.readUtf8())
        val rows = coupons.findViewById<RecyclerView>(R.id.recyclerView)
        // Measuring and laying out at 1000 x 2000 makes the adapter bind rows, so getChildAt(0)
        // returns a row.
        rows.measure(0, 0); rows.layout(0, 0, 1000, 2000)
        assertEquals("新人礼包", rows.getChildAt(0).findViewById<TextView>(R.id.tv_name).text.toString())
        assertEquals("无使用门槛", rows.getChildAt(0).findViewById<TextView>(R.id.tv_useDesc).text.toString())

        // Both answers are queued before the exchange screen opens. The lookup answer fills
        // tv_name; the redeem answer's content is never read.
        backend.answer(code, """{"name":"冬季礼包","description":"满100减20"}""")
        backend.answer(redeem, "{}")
        coupons.findViewById<TextView>(R.id.tv_exchange).performClick()
        val exchange = backend.next(ExchangeCouPonActivity::class.java)
        exchange.findViewById<EditText>(R.id.et_code).setText("GIFT9")
        exchange.findViewById<TextView>(R.id.tv_search).performClick()
        // The lookup sends the code as the redemptionCode query parameter, while the redeem posts
        // it in a JSON body.
        assertTrue(backend.request(code).path!!.endsWith("redemptionCode=GIFT9"))
        assertEquals("冬季礼包", exchange.findViewById<TextView>(R.id.tv_name).text.toString())
        exchange.findViewById<TextView>(R.id.btn_submit).performClick()
        assertEquals("""{"redemptionCode":"GIFT9"}""", backend.request(redeem).body.readUtf8())
        assertEquals("兑换成功", ShadowToast.getTextOfLatestToast())
        // A successful redeem shows 兑换成功 and closes the exchange screen.
        assertTrue(exchange.isFinishing)
    }

    @Test
    fun aDriversCheckInIsListedAndAnswered() {
        // The dictionary lookup, the record page and the reply are all answered before the screen
        // opens, since the list and the reply dialog both depend on them.
        backend.answer("fy/sysDict/listByCode/1011", """[{"text":"收到"}]""")
        backend.answer("eas/fy/app/order/driver-snapshot/page", """[{"snapshotCode":"K1","driverName":"王师傅","driverCarNumber":"沪A1",
            "createTime":"12-14 09:00","location":"上海","snapshotText":"已到装货地"}]""")
        backend.answer("eas/fy/app/order/driver-snapshot/add-reply", "{}")
        backend.tapOnMine(R.id.layout_daka)
        val records = backend.next(TaggingRecordActivity::class.java)
        backend.request("eas/fy/app/order/driver-snapshot/page")
        backend.idle()
        val rows = records.findViewById<RecyclerView>(R.id.recyclerView)
        rows.measure(0, 0); rows.layout(0, 0, 1000, 2000)
        // The row shows the driver's name and car number joined by one space.
        assertEquals("王师傅 沪A1", rows.getChildAt(0).findViewById<TextView>(R.id.tv_driver_name).text.toString())

        // Tapping a row opens an AlertDialog, and its text box is reached through findEdit rather
        // than by id.
        rows.getChildAt(0).performClick()
        val reply = ShadowDialog.getLatestDialog() as AlertDialog
        findEdit(reply.window!!.decorView)!!.setText("收到，谢谢")
        reply.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        val sent = backend.request("eas/fy/app/order/driver-snapshot/add-reply").body.readUtf8()
        // The body only has to contain the snapshot code and the reply text; the message argument
        // prints the body if the check fails.
        assertTrue(sent, sent.contains("K1") && sent.contains("收到，谢谢"))
        // Idled so the reply's answer is handled and its toast shown.
        backend.idle()
        assertEquals("回复成功", ShadowToast.getTextOfLatestToast())
    }

    /**
     * Depth-first search: returns v if it is an EditText, otherwise the first EditText among a
     * ViewGroup's children in index order, or null for a leaf that is not one.
     */
    private fun findEdit(v: View): EditText? = v as? EditText ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { findEdit(g.getChildAt(it)) } }
}
