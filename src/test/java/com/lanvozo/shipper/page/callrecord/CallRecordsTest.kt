/*
 * Opens the call-records tab of MainActivity against PostingBackend and checks the requests its
 * three list pages make and that a list fills. The same one-record reply is queued three times,
 * because each child page asks CALL_RECORD once when the tab is shown. The requests are then read
 * back by index, and since the pages may ask in any order, their states are compared as a set.
 */
package com.lanvozo.shipper.page.callrecord

import android.app.Application
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lanvozo.shipper.R
import com.lanvozo.shipper.page.CallRecordFragment
import com.lanvozo.shipper.page.MainActivity
import com.lanvozo.shipper.page.order.create.PostingBackend
import com.lanvozo.shipper.page.order.create.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The call-records tab of the main screen: all / connected / missed lists from the gateway. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CallRecordsTest {
    @get:Rule val backend = PostingBackend()

    @Test
    fun eachTabAsksForItsStateAndShowsTheRecords() {
        val record = """{"orderNumber":"S1","orderState":"1","fromCity":"广州","toCity":"上海","carLength":"9.6",
            "carType":"厢式","minWeight":"1","maxWeight":"2","minVolume":"","maxVolume":"","isTop":0,"bizType":10,
            "driverRecordList":[],"orderType":1,"type":1}"""
        repeat(3) { backend.ok(CALL_RECORD, "[$record]") }

        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.rb_phone).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // Pulls the state value out of each request body; the pattern allows an empty value,
        // because one page sends an empty state while the others send 20 and 10.
        val states = (0..2).map { Regex("\"state\":\"(\\d*)\"").find(backend.request(CALL_RECORD, it).body)!!.groupValues[1] }
        assertEquals(setOf("", "20", "10"), states.toSet())
        assertTrue(backend.request(CALL_RECORD).body.contains("\"pageSize\":10"))
        // Child pages are told apart by their position argument; the RecyclerView of page 0 is
        // polled until its adapter has rows.
        val list = (activity.supportFragmentManager.findFragmentByTag("main_tab_3") as CallRecordFragment).childFragmentManager.fragments
            .first { it.requireArguments().getInt("position") == 0 }.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        waitUntil { (list.adapter?.itemCount ?: 0) > 0 }
    }

    companion object {
        const val CALL_RECORD = "81cecb189cbc"
    }
}
