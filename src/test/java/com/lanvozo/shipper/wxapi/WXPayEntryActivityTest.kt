/*
 * Sends the WeChat Pay entry activity a cancelled payment and then a paid one, and checks which
 * PayEntity types reach an EventBus subscriber. The anonymous cashier is registered on the default
 * bus before each test and adds each type to results. pay() builds the reply with weChatReply,
 * runs the activity through setup() and requires it to be finishing.
 */
package com.lanvozo.shipper.wxapi

import com.lanvozo.shipper.entity.PayEntity
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayResp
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

/** WeChat Pay's answer reaches the cashier's listener (PayMoneyCompanyActivity.OnPayResult) as a PayEntity. */
@RunWith(RobolectricTestRunner::class)
class WXPayEntryActivityTest {

    private val results = mutableListOf<Int>()
    private val cashier = object {
        @Subscribe
        fun onPayResult(e: PayEntity) { results += e.getmType() }
    }

    @Before
    fun register() = EventBus.getDefault().register(cashier)

    /**
     * The default bus is shared by the whole process, so a cashier left registered would keep
     * filling an earlier test's list.
     */
    @After
    fun unregister() = EventBus.getDefault().unregister(cashier)

    private fun pay(errCode: Int) {
        val app = RuntimeEnvironment.getApplication()
        val answer = weChatReply(app, PayResp().apply { this.errCode = errCode; prepayId = "P1" },
            app.packageName + ".wxapi.WXPayEntryActivity")
        val activity = Robolectric.buildActivity(WXPayEntryActivity::class.java, answer).setup().get()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun paidAndFailedPaymentsReachTheCashier() {
        pay(BaseResp.ErrCode.ERR_USER_CANCEL)
        pay(BaseResp.ErrCode.ERR_OK)
        // The cancel is expected to arrive as type 0 and the payment as type 1, in the order of
        // the pay calls.
        assertEquals(listOf(0, 1), results)
    }
}
