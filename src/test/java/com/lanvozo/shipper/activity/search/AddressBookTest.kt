/*
 * Walks the mine tab's address book: the list is loaded, then the add screen is opened and its
 * place is taken from the map search screen. The search screen is built by hand from the Intent
 * the add screen started for result. It is then fed an input tip the way AMap delivers one, and
 * its result is handed back with receiveResult. The check-address request carries the tip's
 * coordinates, and its reply supplies the region. Saving then posts the region code, the typed
 * contact, and the tip's address joined with its name.
 */
package com.lanvozo.shipper.activity.search

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import com.alibaba.fastjson.JSON
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.help.Tip
import com.lanvozo.shipper.R
import com.lanvozo.shipper.activity.fragment.main.agreeToLocation
import com.lanvozo.shipper.activity.fragment.main.tapOnMine
import com.lanvozo.shipper.activity.login.LegacyBackend
import com.lanvozo.shipper.base.ApiUrl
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

/** The legacy address book from the mine tab: its list, and a new address whose place is found by map search. */
@RunWith(RobolectricTestRunner::class)
class AddressBookTest {
    @get:Rule val backend = LegacyBackend(signedIn = true)

    @Before
    fun setUp() {
        backend.agreeToLocation()
    }

    @Test
    fun newAddressTakesThePlaceFoundOnTheMap() {
        backend.answer(ApiUrl.GET_ADDRESS_LIST, """[{"id":1,"city":"广东省-广州市-天河区","cityId":"440106","detailedAddress":"体育西路1号",
            "contactName":"张三","contactPhone":"13800000000","addressDesc":"广东省广州市天河区体育西路1号","defaultFlag":1}]""")
        backend.tapOnMine(R.id.address_book)
        val book = backend.next(AddressListActivity::class.java)
        // One address in the reply gives one row in the list.
        backend.request(ApiUrl.GET_ADDRESS_LIST)
        assertEquals(1, book.findViewById<ListView>(R.id.address_lv).adapter.count)

        book.findViewById<View>(R.id.btn_add_address).performClick()
        val add = backend.next(AddAddressActivity::class.java)
        backend.freshTap()
        add.findViewById<View>(R.id.ll_city).performClick()
        val toSearch = shadowOf(add).nextStartedActivityForResult
        // Robolectric does not launch the screen the add page asked for, so it is built here from
        // that Intent. toSearch keeps the request for receiveResult below.
        val search = Robolectric.buildActivity(SearchAddressActivity::class.java, toSearch.intent).setup().get()
        // AMap's input tips for what was typed
        search.onGetInputtips(listOf(Tip().apply {
            name = "天河城"; district = "广东省广州市天河区"; address = "天河路208号"; adcode = "440106"
            setPostion(LatLonPoint(23.13, 113.32))
        }), 1000)
        backend.answer(ApiUrl.CHECK_ADDRESS, """{"matchProvince":"广东省","matchCity":"广州市","matchArea":"天河区","matchAreaCode":"440106"}""")
        shadowOf(search.findViewById<ListView>(R.id.listview)).performItemClick(0)
        // LatLonPoint takes latitude first and longitude second, so the lng sent is 113.32.
        assertEquals(113.32, JSON.parseObject(backend.request(ApiUrl.CHECK_ADDRESS).body.readUtf8()).getDouble("lng"), 0.0)
        // Picking the tip finishes the search screen with its result.
        assertTrue(search.isFinishing)
        shadowOf(add).receiveResult(toSearch.intent, Activity.RESULT_OK, shadowOf(search).resultIntent)
        // The reply's matchProvince, matchCity and matchArea are joined with dashes.
        assertEquals("广东省-广州市-天河区", add.findViewById<TextView>(R.id.city).text.toString())

        add.findViewById<EditText>(R.id.contact).setText("李四")
        add.findViewById<EditText>(R.id.phone).setText("13900000000")
        backend.freshTap()
        add.findViewById<View>(R.id.btn_config).performClick()
        val saved = JSON.parseObject(backend.request(ApiUrl.GET_ADDRESS_NEW).body.readUtf8())
        assertEquals("440106", saved["cityId"])
        assertEquals("李四", saved["contactName"])
        // detailedAddress is the tip's address followed by its name: 天河路208号 then 天河城.
        assertEquals("天河路208号天河城", saved["detailedAddress"])
    }
}
