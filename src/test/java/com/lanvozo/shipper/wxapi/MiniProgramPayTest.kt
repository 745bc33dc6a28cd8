/*
 * Follows a mini-program payment from the Flutter pay page to WeChat and back. A JMFlutterActivity
 * on the pay route with BaseFlutterDelegate receives jump_mini_program_pay from Dart on the single
 * channel. installWeChat returns an object that records each launch. WXEntryActivity then handles
 * the reply, and the delegate sends mini_program_pay_success to Dart. tearDown clears the token so
 * later tests start without one.
 */
package com.lanvozo.shipper.wxapi

import android.os.Bundle
import com.jm.shipper.JMFlutterActivity
import com.lanvozo.shipper.base.UserInfoManage
import com.lanvozo.shipper.bean.TokenInfo
import com.lanvozo.shipper.flutterdelegate.BaseFlutterDelegate
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import io.flutter.plugin.common.MethodChannel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Paying an order in WeChat's pay mini program, as the Flutter pay page asks for it ("jump_mini_program_pay"). */
@RunWith(RobolectricTestRunner::class)
class MiniProgramPayTest {

    @After
    fun tearDown() = UserInfoManage.getInstance().clearTokenInfo()

    @Test
    fun payOpensThePayMiniProgramAndItsReturnTellsThePayPage() {
        val app = RuntimeEnvironment.getApplication()
        // The launch path carries this token next to the order code passed from Dart.
        UserInfoManage.getInstance().saveTokenInfo(TokenInfo("T1"))
        val weChat = installWeChat(app)
        val intent = JMFlutterActivity.JMCachedEngineIntentBuilder("native/bill/pay_type_page")
            .addActivityDelegate(BaseFlutterDelegate::class.java).addParam(Bundle()).build(app)
        val page = Robolectric.buildActivity(JMFlutterActivity::class.java, intent).setup().get()
        val dart = page.flutterEngine!!.dartExecutor

        // The result callbacks are ignored here; the launch recorded by the WeChat object is what
        // gets checked.
        dart.callFromDart(JMFlutterActivity.SINGLE_CHANNEL, "jump_mini_program_pay", "C1", object : MethodChannel.Result {
            override fun success(result: Any?) {}
            override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) {}
            override fun notImplemented() {}
        })
        assertTrue(weChat.launches.single().contains("pages/payment/pay/index?token=T1&code=C1"))

        // A non-empty extMsg marks the return as a payment. The filter below collects every
        // mini_program_pay_success call sent to Dart, and every one of them must pass true.
        val back = weChatReply(app, WXLaunchMiniProgram.Resp().apply { errCode = BaseResp.ErrCode.ERR_OK; extMsg = "{}" })
        Robolectric.buildActivity(WXEntryActivity::class.java, back).create()
        // every live Flutter delegate forwards it (main screens left open by earlier tests in this sandbox too)
        assertEquals(setOf(true), dart.sentToDart.filter { it.call.method == "mini_program_pay_success" }.map { it.call.arguments }.toSet())
    }
}
