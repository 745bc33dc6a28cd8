/*
 * Checks how WXEntryActivity turns WeChat replies into EventBus events: sign-in codes become
 * WXLoginEvent, and paid mini-program returns become WXPayModelEntity. The subscriber is
 * registered on the default bus before each test and unregistered after, because that bus outlives
 * the test instance. deliver builds a reply intent, creates the activity and requires it to finish
 * at once.
 */
package com.lanvozo.shipper.wxapi

import android.app.Application
import com.lanvozo.shipper.bean.WXLoginEvent
import com.lanvozo.shipper.bean.WXPayModelEntity
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelmsg.SendAuth
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WXEntryActivityTest {

    private val events = mutableListOf<Any>()
    /**
     * EventBus's default thread mode calls these methods on the posting thread, so events is
     * already filled by the time create returns.
     */
    private val subscriber = object {
        @Subscribe
        fun login(e: WXLoginEvent) { events += e }

        @Subscribe
        fun pay(e: WXPayModelEntity) { events += e }
    }

    @Before
    fun register() = EventBus.getDefault().register(subscriber)

    @After
    fun unregister() = EventBus.getDefault().unregister(subscriber)

    private fun deliver(resp: BaseResp) {
        val intent = weChatReply(RuntimeEnvironment.getApplication(), resp)
        val activity = Robolectric.buildActivity(WXEntryActivity::class.java, intent).create().get()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun signInCodeReachesTheLoginListenerAndACancelledSignInSendsNothing() {
        // A cancelled sign-in posts nothing, and a successful one posts an event equal to one that
        // holds the code.
        deliver(SendAuth.Resp().apply { errCode = BaseResp.ErrCode.ERR_USER_CANCEL })
        assertEquals(emptyList<Any>(), events)

        deliver(SendAuth.Resp().apply { errCode = BaseResp.ErrCode.ERR_OK; code = "wx-code-1" })
        assertEquals(listOf<Any>(WXLoginEvent("wx-code-1")), events)
    }

    @Test
    fun payMiniProgramComingBackWithItsMessageReportsThePayment() {
        // a mini program left without a message (customer service) is no payment
        deliver(WXLaunchMiniProgram.Resp().apply { errCode = BaseResp.ErrCode.ERR_OK })
        // A return without extMsg posts no event; a return with it posts exactly one
        // WXPayModelEntity.
        assertEquals(0, events.size)

        deliver(WXLaunchMiniProgram.Resp().apply { errCode = BaseResp.ErrCode.ERR_OK; extMsg = "{\"paid\":true}" })
        assertEquals(1, events.size)
        assertTrue(events[0] is WXPayModelEntity)
    }
}
