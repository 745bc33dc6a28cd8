package com.lanvozo.shipper.activity.splash

import android.os.Looper
import android.view.View
import android.widget.GridView
import androidx.fragment.app.Fragment
import cn.jpush.android.api.NotificationMessage
import com.lanvozo.shipper.MainActivity
import com.lanvozo.shipper.R
import com.lanvozo.shipper.activity.fragment.main.MineFragment
import com.lanvozo.shipper.activity.fragment.main.OrderFragment
import com.lanvozo.shipper.activity.fragment.main.SourceFragment
import com.lanvozo.shipper.activity.jpush.PushMessageReceiver
import com.lanvozo.shipper.activity.login.LegacyBackend
import com.lanvozo.shipper.activity.mine.CarFragment
import com.lanvozo.shipper.base.ApiUrl
import com.lanvozo.shipper.entity.car.CarLocalEntity
import com.lanvozo.shipper.util.SharedPreferencesUtils
import com.lanvozo.shipper.customview.RadioButtonDot
import com.lanvozo.shipper.page.CallRecordFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The legacy splash (from a tapped legacy push) and the legacy main screen's tabs with the calls dot. */
@RunWith(RobolectricTestRunner::class)
class LegacyMainTest {
    @get:Rule val backend = LegacyBackend(signedIn = true)

    @Test
    fun tappedPushOpensTheLegacySplashThenTheMainScreen() {
        PushMessageReceiver().onNotifyMessageOpened(backend.app, NotificationMessage().apply {
            notificationExtras = """{"type":"notice"}"""
        })
        val splash = backend.next(SplashActivity::class.java)
        assertEquals("notice", splash.intent.getStringExtra(SplashActivity.noticeFromNotifacation))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        backend.next(MainActivity::class.java)
    }

    @Test
    fun theLegacySplashClosesOnceItHasOpenedTheMainScreen() {
        PushMessageReceiver().onNotifyMessageOpened(backend.app, NotificationMessage().apply {
            notificationExtras = """{"type":"notice"}"""
        })
        val splash = backend.next(SplashActivity::class.java)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        backend.next(MainActivity::class.java)
        assertTrue(splash.isFinishing)
    }

    private fun MainActivity.shown(): Fragment =
        supportFragmentManager.fragments.single { it.isAdded && !it.isHidden }

    @Test
    fun tabsShowTheirPagesAndTheCallsDotFollowsTheUnreadCount() {
        backend.answer("eas/fy/call-record/unread/count", "3")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        backend.request("eas/fy/call-record/unread/count")
        val calls = main.findViewById<RadioButtonDot>(R.id.rb_callrecord)
        assertTrue(calls.isShowSmallDot)
        assertTrue(main.shown() is SourceFragment)

        val pages = listOf(R.id.rb_car to CarFragment::class.java, R.id.rb_order to OrderFragment::class.java,
            R.id.rb_mine to MineFragment::class.java, R.id.rb_callrecord to CallRecordFragment::class.java)
        for ((tab, page) in pages) {
            main.findViewById<View>(tab).performClick()
            backend.idle()
            assertEquals(page, main.shown().javaClass)
        }
        backend.request("eas/fy/call-record/clear-unread")
        assertFalse(calls.isShowSmallDot)
    }

    @Test
    fun clearedLengthsLeaveTheCarSearchWhileATypeStaysChosen() {
        SharedPreferencesUtils.saveBean2Sp(backend.app, CarLocalEntity().apply { carLength = "9.6"; carType = "高栏" }, "carLocalEntity", "carLocal")
        backend.answer(ApiUrl.GET_CAR_LENGTH, """[{"name":"9.6"}]""")
        backend.answer(ApiUrl.GET_CAR_TYPE, """[{"name":"高栏"}]""")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.rb_car).performClick()
        backend.idle()
        val filter = main.shown().requireView().findViewById<View>(R.id.ly_distance)
        backend.freshTap(); filter.performClick() // the first tap loads the lengths and types
        backend.request(ApiUrl.GET_CAR_TYPE)
        backend.freshTap(); filter.performClick()

        val sheet = ShadowDialog.getLatestDialog()
        val lengths = sheet.findViewById<GridView>(R.id.car_length_gv)
        lengths.measure(0, 0); lengths.layout(0, 0, 1000, 2000)
        lengths.performItemClick(lengths.getChildAt(0), 0, 0)
        sheet.findViewById<View>(R.id.btn_switch).performClick()
        val sent = backend.request(ApiUrl.GET_NEAR_CAR).body.readUtf8()
        assertTrue(sent, sent.contains("高栏") && !sent.contains("carLength"))
    }
}
