package com.lanvozo.shipper.activity.jpush

import android.widget.TextView
import cn.jpush.android.api.NotificationMessage
import com.lanvozo.shipper.MainActivity
import com.lanvozo.shipper.R
import com.lanvozo.shipper.activity.login.LegacyBackend
import com.lanvozo.shipper.page.order.OrderJpushCompareActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A driver's offer pushed while the legacy main screen is open shows as a card on the offer-compare screen. */
@RunWith(RobolectricTestRunner::class)
class LegacyOfferPushTest {
    private val backend = LegacyBackend()

    @Before
    fun setUp() {
        backend.start()
        backend.signIn()
    }

    @After
    fun tearDown() = backend.stop()

    @Test
    fun anArrivedOfferPushOpensTheCompareCard() {
        Robolectric.buildActivity(MainActivity::class.java).setup()
        backend.idle()
        shadowOf(backend.app).clearNextStartedActivities()
        val offer = """{"type":"driverOffer","driverName":"王师傅","carNumber":"沪A1","offerAmount":1500,
            "startAddress":"上海","endAddress":"苏州","cargoSourceNumber":"S1"}"""
        PushMessageReceiver().onNotifyMessageArrived(backend.app, NotificationMessage().apply {
            notificationExtras = com.google.gson.Gson().toJson(mapOf("type" to "DriverCompare", "data" to offer))
        })
        val cards = backend.next(OrderJpushCompareActivity::class.java)
        backend.idle()
        assertEquals("王师傅", cards.findViewById<TextView>(R.id.tv_name).text.toString())
        assertEquals("您收到了王师傅 沪A1的报价 1500元（含平台附加费），从 上海 到 苏州 ，快去看看吧！",
            cards.findViewById<TextView>(R.id.tv_content).text.toString())
    }
}
