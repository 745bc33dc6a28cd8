/*
 * Drives the familiar-driver screens under Robolectric against the scripted backend. The shared
 * setup records location consent and answers the car list with one driver. One test goes from the
 * mine tab through adding a driver by phone to following them on the detail screen. The other
 * opens the picker directly and checks that the tapped driver is added and handed back as the
 * activity result. Each step awaits a specific request with backend.request before asserting,
 * because a screen fills only after its answer is dispatched and the main looper has run.
 */
package com.lanvozo.shipper.activity.car

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import com.alibaba.fastjson.JSON
import com.amap.api.location.AMapLocation
import com.lanvozo.shipper.R
import com.lanvozo.shipper.activity.driver.SelectDriverActivity
import com.lanvozo.shipper.activity.fragment.main.agreeToLocation
import com.lanvozo.shipper.activity.fragment.main.tapOnMine
import com.lanvozo.shipper.activity.login.LegacyBackend
import com.lanvozo.shipper.base.ApiUrl
import com.lanvozo.shipper.customview.TopTitleView
import com.lanvozo.shipper.entity.driver.ConfigDriverEntity
import com.lanvozo.shipper.page.order.create.latestToast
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
import org.robolectric.shadows.ShadowDialog

/** Familiar drivers (熟车): the list from the mine tab, adding one by phone, its detail and follow; picking a driver. */
@RunWith(RobolectricTestRunner::class)
class FamiliarDriverTest {
    /**
     * Signed in, so the screens find a stored token. JUnit runs the rule's before, which starts
     * the server and points ApiUrl at it, ahead of setUp.
     */
    @get:Rule val backend = LegacyBackend(signedIn = true)

    @Before
    fun setUp() {
        // Recorded before any screen creates an AMap location client, since the location SDK
        // checks this consent when a client is made.
        backend.agreeToLocation()
        // One driver, so the list adapter counts 1 and item 0 in the picking test is this driver,
        // whose name and phone come back in the result.
        backend.answer(ApiUrl.GET_CAR_LIST, """[{"realname":"王师傅","phone":"13900000000","driverCode":"D1","driverUid":"U1","carNumber":"粤A12345","acquaint":0}]""")
    }

    @Test
    fun driverAddedByPhoneIsShownAndFollowed() {
        // Granted up front so the add screen can ask for a fix without a permission prompt.
        shadowOf(backend.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // Opens the mine-tab entry with the given code as its only menu permission.
        backend.tapOnMine(R.id.car_lay, "12101")
        val drivers = backend.next(SelectDriverActivity::class.java)
        // Consumes the list request and idles, so the adapter is filled before its count is read.
        backend.request(ApiUrl.GET_CAR_LIST)
        assertEquals("熟车管理", drivers.findViewById<TextView>(R.id.title_top).text.toString())
        assertEquals(1, drivers.findViewById<ListView>(R.id.list_view).adapter.count)

        drivers.findViewById<View>(R.id.add_ripe_lay).performClick()
        val add = backend.next(RipeCarActivity::class.java)
        // Answered before the submit, so the lookup finds a driver with isRegularCar false, which
        // gives the detail's follow button its add label.
        backend.answer(ApiUrl.GET_DRIVER_DETAIL, """{"driverCode":"D2","realname":"赵师傅","cookedCarNumber":"粤B54321","isRegularCar":false}""")
        add.findViewById<EditText>(R.id.edit_phone).setText("13900000001")
        // Clears the double-tap throttle so the submit click is not dropped as too close to the
        // previous tap.
        backend.freshTap()
        add.findViewById<View>(R.id.btn_submit).performClick()
        // where the location service finds the shipper
        add.locationListener.onLocationChanged(AMapLocation("gps").apply { latitude = 23.13; longitude = 113.32 })
        // The lookup is awaited only after the location fix is handed in, and its body carries the
        // typed phone as driverPhone.
        assertEquals("13900000001", JSON.parseObject(backend.request(ApiUrl.GET_DRIVER_DETAIL).body.readUtf8())["driverPhone"])

        val detail = backend.next(RipeCarDetailActivity::class.java)
        assertEquals("赵师傅", detail.findViewById<TextView>(R.id.realName).text.toString())
        // The follow action is the right-hand text of the detail's title bar.
        val follow = (detail.findViewById<View>(R.id.m_top_title_layout) as TopTitleView).rightTxt
        assertEquals("添加到熟车", follow.text.toString())
        follow.performClick()
        // Confirms in the dialog the follow tap opened; the add request is awaited only after this
        // confirm.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.config).performClick()
        assertEquals("D2", JSON.parseObject(backend.request(ApiUrl.GET_ADD_DRIVER_CAR).body.readUtf8())["driverCode"])
        assertEquals("添加熟车成功", latestToast())
        // The same view switches to the delete label once the add succeeds.
        assertEquals("删除熟车", follow.text.toString())
    }

    @Test
    fun pickedDriverGoesBackToTheOrder() {
        // as the whole-truck order confirmation opens it
        val pick = Robolectric.buildActivity(SelectDriverActivity::class.java, Intent(backend.app, SelectDriverActivity::class.java)).setup().get()
        // Idles until the list answer arrives, so item 0 exists to click.
        backend.request(ApiUrl.GET_CAR_LIST)
        // Opened by a plain intent, as from the order confirmation, the screen shows the picking
        // title rather than the management one.
        assertEquals("选择司机", pick.findViewById<TextView>(R.id.title_top).text.toString())
        shadowOf(pick.findViewById<ListView>(R.id.list_view)).performItemClick(0)
        // not yet familiar: picking makes them one
        assertEquals("D1", JSON.parseObject(backend.request(ApiUrl.GET_ADD_DRIVER_CAR).body.readUtf8())["driverCode"])
        assertTrue(pick.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(pick).resultCode)
        // The result carries the row's driver as a serializable ConfigDriverEntity.Driver under
        // "driver".
        val driver = shadowOf(pick).resultIntent.getSerializableExtra("driver") as ConfigDriverEntity.Driver
        assertEquals("王师傅", driver.driverName)
        assertEquals("13900000000", driver.driverPhone)
    }
}
