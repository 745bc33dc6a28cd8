/*
 * Drives JMShare for WeChat, QQ and text messages under Robolectric and records each
 * ShareListenner callback as a string in outcomes. setUp configures ShareContext with app IDs and
 * builds the owner activity that the listener is tied to. share builds a ShareParam with an 8×8
 * thumbnail and starts the share. Started intents are then read back, and for WeChat and QQ the
 * receiving activity is created with them to deliver the answer.
 */
package com.lanvozo.shipper.utils.share

import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import androidx.activity.ComponentActivity
import com.lanvozo.shipper.utils.share.qq.QQShareActivity
import com.lanvozo.shipper.wxapi.WXEntryActivity
import com.lanvozo.shipper.wxapi.installWeChat
import com.lanvozo.shipper.wxapi.weChatReply
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class JMShareTest {

    private val app: Application get() = RuntimeEnvironment.getApplication()
    private val outcomes = mutableListOf<String>()
    private val listener = object : ShareListenner {
        override fun onComplete() { outcomes += "complete" }
        override fun onError(state: Int, err: String) { outcomes += "error $state" }
    }
    private lateinit var owner: ComponentActivity

    @Before
    fun setUp() {
        ShareContext.ShareContextBuidler(app).qqAppId("qq-app").wexinAppId("wx-app").init()
        owner = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    }

    private fun share(platform: Int, url: String? = "https://share.test/page") {
        val param = ShareParam().apply {
            title = "title"; text = "text"; this.url = url; mPlatform = platform
            thumbBitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)
        }
        JMShare.create(param).apply { setListenner(owner, listener) }.share()
    }

    @Test
    fun weChatShareIsSentToWeChatAndItsAnswerReachesTheListener() {
        share(WEIXIN)
        assertEquals(listOf("error 100"), outcomes) // WeChat not installed

        installWeChat(app)
        outcomes.clear()
        share(WEIXIN)
        // Once WeChat is installed, the share leaves as an intent to the WeChat package, and the
        // request read from its extras targets a chat session. No outcome is reported until a
        // reply arrives.
        val sent = shadowOf(app).nextStartedActivity
        assertEquals("com.tencent.mm", sent.component?.packageName)
        val req = SendMessageToWX.Req(sent.extras)
        assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene)
        assertEquals(emptyList<String>(), outcomes)

        // The reply carries the request's transaction back with ERR_OK, and creating
        // WXEntryActivity on it produces onComplete.
        val answer = weChatReply(app, SendMessageToWX.Resp().apply {
            errCode = BaseResp.ErrCode.ERR_OK; transaction = req.transaction
        })
        Robolectric.buildActivity(WXEntryActivity::class.java, answer).create()
        assertEquals(listOf("complete"), outcomes)
    }

    @Test
    fun qqShareOpensTheQQHostWhichReportsQQMissing() {
        share(QQ)
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(QQShareActivity::class.java.name, intent.component?.className)
        assertEquals("https://share.test/page", intent.getBundleExtra("shareParam")?.getString("targetUrl"))

        // Once created, the QQ host activity reports error -6 to the same listener.
        Robolectric.buildActivity(QQShareActivity::class.java, intent).create()
        assertEquals(listOf("error -6"), outcomes)
    }

    @Test
    fun textMessageShareOpensTheMessagingAppAndNeedsAUrl() {
        // With no URL, the share stops with error 1. With a URL, the SMS body is the title and the
        // URL joined with no separator, and completion is reported at once without waiting for the
        // messaging app.
        share(MESSAGE, url = null)
        assertEquals(listOf("error 1"), outcomes)

        outcomes.clear()
        share(MESSAGE)
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("smsto:", intent.data.toString())
        assertEquals("titlehttps://share.test/page", intent.getStringExtra("sms_body"))
        assertEquals(listOf("complete"), outcomes)
    }
}
