/*
 * Runs the whole-truck template list screen against a stubbed backend. Each test stubs the
 * template list before the activity is built, waits for row 0 to bind, then taps one row action
 * and checks two things: the request that went out and where the screen goes next. Finding a car
 * and editing both need a second stubbed answer with the template's detail before the tap.
 * Deleting goes through a DialogX MessageDialog. All three tests share one two-stop route, so the
 * later checks on T1, 9.6 and 440106 trace back to the same data.
 */
package com.lanvozo.shipper.page.order.model

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.interfaces.BaseDialog
import com.lanvozo.shipper.R
import com.lanvozo.shipper.page.order.create.PlatformFindCarActivity
import com.lanvozo.shipper.page.order.create.PostingBackend
import com.lanvozo.shipper.page.order.create.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WholeModelTest {
    /**
     * Held in a JUnit rule field, so each test starts with a fresh backend. Every answer a screen
     * needs must be stubbed with ok before the action that sends its request.
     */
    @get:Rule val backend = PostingBackend()

    /**
     * Two stops shared by all tests, spliced into both the list and detail answers. The first
     * stop's area code 440106 is what the edit test expects to find again in the saved body.
     */
    private val addresses = """[
        {"addressType":1,"addressAttribute":1,"areaCode":"440106","areaName":"广东省-广州市-天河区","matchProvinceCode":"44",
         "matchCityCode":"4401","address":"体育西路1号","concatName":"张三","concatPhone":"13800000000"},
        {"addressType":2,"addressAttribute":1,"areaCode":"310115","areaName":"上海市-上海市-浦东新区","matchProvinceCode":"31",
         "matchCityCode":"3101","address":"世纪大道1号","concatName":"李四","concatPhone":"13900000000"}]"""

    @Test
    fun templateOpensAPlatformOrderWithItsRoute() {
        backend.ok("5e6d8e929247", """[{"templateCode":"T1","customerName":"","loadingType":"1装1卸","cargoName":"钢材","vehicleLength":"9.6",
            "vehicleType":"高栏","updateTime":"2024-01-01","addressList":$addresses,"weight":"20","volume":"30"}]""")
        // setup() takes the activity to resumed and visible, but the rows appear only after the
        // stubbed list is handled, hence the poll below.
        val activity = Robolectric.buildActivity(WholeModelActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        // Polls until row 0 is bound with its find-car button. Reading the holder earlier could
        // give null and make the click below fail.
        waitUntil { list.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<View>(R.id.tv_find_car) != null }

        // The detail answer is stubbed before the tap because the tap is what sends its request.
        // Its vehicleLength 9.6 is what must later show up in the carLengthList extra.
        backend.ok("c11f78b8b3b0", """{"customerName":"","cargoName":"钢材","transportBizType":"1","weight":"20","volume":"30",
            "vehicleLength":"9.6","vehicleType":"高栏","remark":"","packageType":"","addressList":$addresses}""")
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.tv_find_car).performClick()
        // The template code T1 from the list answer must travel in the detail request's URL.
        assertEquals(true, backend.request("c11f78b8b3b0").url.contains("T1"))
        // The list screen closes itself after handing off. Only once it is finishing is the
        // started intent read and checked.
        waitUntil { activity.isFinishing }
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(PlatformFindCarActivity::class.java.name, next.component!!.className)
        assertEquals(true, next.getStringExtra("carLengthList")!!.contains("9.6"))
    }

    @Test
    fun templateIsDeletedAfterConfirm() {
        backend.ok("5e6d8e929247", """[{"templateCode":"T1","customerName":"","loadingType":"1装1卸","cargoName":"钢材","vehicleLength":"9.6",
            "vehicleType":"高栏","updateTime":"2024-01-01","addressList":$addresses,"weight":"20","volume":"30"}]""")
        val activity = Robolectric.buildActivity(WholeModelActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        waitUntil { list.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<View>(R.id.tv_delect) != null }
        val delete = list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tv_delect)
        assertEquals("删除", delete.text.toString())
        delete.performClick()
        // The confirm dialog appears asynchronously, so DialogX's running list is polled. last()
        // takes the newest MessageDialog, in case an older one is still listed.
        waitUntil { BaseDialog.getRunningDialogList().any { it is MessageDialog } }
        BaseDialog.getRunningDialogList().filterIsInstance<MessageDialog>().last().dialogImpl.btnSelectPositive.performClick()
        // The delete request must name the template by its code in the JSON body.
        assertEquals(true, backend.request("9193d042b65f").body.contains("\"templateCode\":\"T1\""))
        // The stubbed list held one template, so a successful delete must leave the adapter's data
        // empty.
        waitUntil { activity.mModelAdapter.data.isEmpty() }
    }

    @Test
    fun templateIsEditedAndSaved() {
        backend.ok("5e6d8e929247", """[{"templateCode":"T1","customerName":"","loadingType":"1装1卸","cargoName":"钢材","vehicleLength":"9.6",
            "vehicleType":"高栏","updateTime":"2024-01-01","addressList":$addresses,"weight":"20","volume":"30"}]""")
        val list = Robolectric.buildActivity(WholeModelActivity::class.java).setup().get()
        val rows = list.findViewById<RecyclerView>(R.id.recycler_view)
        waitUntil { rows.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<View>(R.id.tv_edit) != null }
        backend.ok("c11f78b8b3b0", """{"customerName":"","cargoName":"钢材","transportBizType":"1","weight":"20","volume":"30",
            "vehicleLength":"9.6","vehicleType":"高栏","remark":"","packageType":"","addressList":$addresses}""")
        rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.tv_edit).performClick()
        // peek leaves the started intent in place so that nextStartedActivity can take it on the
        // next line.
        waitUntil { shadowOf(list).peekNextStartedActivity() != null }
        val edit = shadowOf(list).nextStartedActivity
        assertEquals(EditWholeModelActivity::class.java.name, edit.component!!.className)

        // The editor is built from the very intent the list started, so it receives whatever
        // extras the list packed from the detail answer.
        val editor = Robolectric.buildActivity(EditWholeModelActivity::class.java, edit).setup().get()
        // Nothing is edited before saving, so the save must resend what the editor was given.
        editor.findViewById<View>(R.id.btn_save).performClick()
        val saved = backend.request("2ed6cfa32590").body
        // The body doubles as the assertion message, so a failure prints what was sent. It must
        // keep code T1, the cargo name and the first stop's 440106.
        assertEquals(saved, true, saved.contains("\"templateCode\":\"T1\"") && saved.contains("钢材") && saved.contains("440106"))
        waitUntil { editor.isFinishing }
    }
}
