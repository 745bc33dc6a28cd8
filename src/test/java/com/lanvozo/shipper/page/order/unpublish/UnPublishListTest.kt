/*
 * Tests the unpublished-draft list against a stubbed backend. openList stubs one draft S1, builds
 * the screen, checks the first list request and waits until row 0 shows its action buttons. Each
 * test then taps one action. The second action deletes after a confirm dialog and reloads the
 * list. The first action opens the whole-truck publish page.
 */
package com.lanvozo.shipper.page.order.unpublish

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lanvozo.shipper.R
import com.lanvozo.shipper.base.UserInfoManage
import com.lanvozo.shipper.bean.TokenInfo
import com.lanvozo.shipper.flutterdelegate.WholeFlutterActivity
import com.lanvozo.shipper.page.order.create.PostingBackend
import com.lanvozo.shipper.page.order.create.latestToast
import com.lanvozo.shipper.page.order.create.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class UnPublishListTest {
    @get:Rule val backend = PostingBackend(token = "token-1")

    private val LIST = "26d1da8b2f8c"
    private val draft = """[{"number":"S1","pageId":7,"departureAddress":"广州市天河区","arrivalAddress":"上海市浦东新区",
        "freightMoney":"3000","freightTotal":"3000","carNumber":"","driverName":"","driverCode":"","offerNumber":"",
        "departureTime":0,"arrivalTime":0,"loadState":0,"evaluateButton":0,
        "typeDesc":"整车","stateDesc":"未发布","cargoName":"钢材","vehicleType":"高栏","vehicleLength":"9.6"}]"""

    /**
     * Returns both the activity and its list, so tests can tap rows and also read the activities
     * the screen starts.
     */
    private fun openList(): Pair<UnPublishListActivity, RecyclerView> {
        backend.ok(LIST, draft)
        val activity = Robolectric.buildActivity(UnPublishListActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        // The first list request must already be recorded right after setup and carry -1 in its
        // body.
        assertTrue(backend.request(LIST).body.contains("-1"))
        waitUntil { list.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<View>(R.id.tv_action1) != null }
        return activity to list
    }

    @Test
    fun draftIsDeletedAfterConfirmAndTheListReloads() {
        val (_, list) = openList()
        backend.ok("a84000c98bf1", "true")
        // The reload after a delete is answered with an empty list. The same answer is stubbed
        // again after the tap, so any later list request also gets an empty list.
        backend.ok(LIST, "[]")
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.tv_action2).performClick()
        // tvSure is the confirm button of the platform dialog that ShadowDialog recorded last.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvSure).performClick()
        backend.ok(LIST, "[]")
        assertTrue(backend.request("a84000c98bf1").url.contains("S1"))
        // Two list requests in all: the one from openList and the reload that follows the
        // successful delete.
        waitUntil { backend.count(LIST) == 2 }
        assertEquals("删除成功", latestToast())
    }

    @Test
    fun draftOpensTheWholeTruckPublishPage() {
        // A token is stored through UserInfoManage before the list is built, so the publish tap
        // runs with one in place.
        UserInfoManage.getInstance().saveTokenInfo(TokenInfo("t1"))
        val (activity, list) = openList()
        // The answer's buttonPermission holds 10101. With it the tap below must end in
        // WholeFlutterActivity being started.
        backend.ok("302ec7ecec5a", """{"buttonPermission":["10101"],"time":"1"}""")
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.tv_action1).performClick()
        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val publish = shadowOf(activity).nextStartedActivity
        assertEquals(WholeFlutterActivity::class.java.name, publish.component!!.className)
    }
}
