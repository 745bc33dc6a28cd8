/*
 * Checks the legacy message screens with a signed-in backend. setUp queues a one-row message list.
 * One test goes from the mine tab into the list and then to a row's detail, and the other opens
 * the list directly and taps read-all. Each step waits for the request it expects before it looks
 * at the next screen.
 */
package com.lanvozo.shipper.activity.message

import android.content.Intent
import android.widget.ListView
import android.widget.TextView
import com.alibaba.fastjson.JSON
import com.lanvozo.shipper.R
import com.lanvozo.shipper.activity.fragment.main.tapOnMine
import com.lanvozo.shipper.activity.login.LegacyBackend
import com.lanvozo.shipper.base.ApiUrl
import com.lanvozo.shipper.customview.TopTitleView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Legacy messages: the list from the mine tab, a message's detail (marked read) and read-all. */
@RunWith(RobolectricTestRunner::class)
class LegacyMessageTest {
    @get:Rule val backend = LegacyBackend(signedIn = true)

    @Before
    fun setUp() {
        // Queued before any screen opens, since both tests read the list request before they
        // interact.
        backend.answer(ApiUrl.GET_MESSAGE_LIST, """[{"id":"7","title":"停运通知","content":"今晚停运","mktime":"2026-12-14","state":0}]""")
    }

    @Test
    fun unreadMessageIsMarkedReadAndShown() {
        backend.tapOnMine(R.id.message_lay)
        val list = backend.next(MessageListActivity::class.java)
        backend.request(ApiUrl.GET_MESSAGE_LIST)
        shadowOf(list.findViewById<ListView>(R.id.list_view)).performItemClick(0)
        // Tapping the row first posts its id, "7", to GET_READ_MESSAGE, then opens the detail
        // filled from the row's title and content.
        assertEquals("7", JSON.parseObject(backend.request(ApiUrl.GET_READ_MESSAGE).body.readUtf8())["id"])
        val detail = backend.next(MessageDetailActivity::class.java)
        assertEquals("停运通知", detail.findViewById<TextView>(R.id.txt_title).text.toString())
        assertEquals("今晚停运", detail.findViewById<TextView>(R.id.txt_msg).text.toString())
    }

    @Test
    fun readAllReloadsTheList() {
        val list = Robolectric.buildActivity(MessageListActivity::class.java, Intent(backend.app, MessageListActivity::class.java)).setup().get()
        backend.request(ApiUrl.GET_MESSAGE_LIST)
        (list.findViewById<android.view.View>(R.id.m_top_title_layout) as TopTitleView).rightTxt.performClick()
        backend.request(ApiUrl.GET_READ_MESSAGE_ALL)
        // After read-all the list is requested again, starting from page "0".
        assertEquals("0", JSON.parseObject(backend.request(ApiUrl.GET_MESSAGE_LIST).body.readUtf8())["page"])
    }
}
