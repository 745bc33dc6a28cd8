package com.lanvozo.shipper.page.mine

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.interfaces.BaseDialog
import com.lanvozo.shipper.R
import com.lanvozo.shipper.base.BaseStringConstant
import com.lanvozo.shipper.base.UserInfoManage
import com.lanvozo.shipper.bean.TokenEvent
import com.lanvozo.shipper.bean.TokenInfo
import com.lanvozo.shipper.bean.UserInfo
import com.lanvozo.shipper.page.MainActivity
import com.lanvozo.shipper.page.other.web.WebViewActivity
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SettingActivityTest {

    @get:Rule val gateway = GatewayStub(token = "t1")
    private val tokenEvents = mutableListOf<TokenEvent>()
    private val subscriber = object {
        @Subscribe
        fun token(e: TokenEvent) { tokenEvents += e }
    }

    @Before
    fun setUp() {
        UserInfoManage.getInstance().saveUserInfo(
            GsonUtils.fromJson(GatewayStub.user(1, 2), UserInfo::class.java)
        )
        EventBus.getDefault().register(subscriber)
    }

    @After
    fun tearDown() {
        EventBus.getDefault().unregister(subscriber)
        UserInfoManage.getInstance().clearUserInfo()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Settings as the app opens it: the "设置" tool of my page. */
    private fun openSettings(): SettingActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.rb_mine).performClick()
        idle()
        val tools = main.findViewById<RecyclerView>(R.id.toolsRecyclerView)
        @Suppress("UNCHECKED_CAST")
        val index = (tools.adapter as ToolsAdapter<ToolModel>).dataList.indexOfFirst { it.name == "设置" }
        tools.measure(0, 0); tools.layout(0, 0, 1080, 4000)
        tools.findViewHolderForAdapterPosition(index)!!.itemView.performClick()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(SettingActivity::class.java.name, intent.component?.className)
        return Robolectric.buildActivity(SettingActivity::class.java, intent).setup().get()
    }

    private fun confirmDialog() {
        idle()
        val dialog = BaseDialog.getRunningDialogList().filterIsInstance<MessageDialog>().last()
        dialog.dialogImpl.btnSelectPositive.performClick()
        idle()
    }

    private fun startedWebUrl(activity: Activity): String {
        val intent: Intent = shadowOf(activity).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, intent.component?.className)
        return intent.getBundleExtra("WebViewParam")!!.getString("url")!!
    }

    @Test
    fun everyRowIsLaidOutWithItsWord() {
        val settings = openSettings()
        idle()
        for (id in listOf(R.id.ll_about, R.id.ll_agreement, R.id.ll_change_pwd, R.id.ll_clear_cache, R.id.ll_service, R.id.ll_share,
                R.id.ll_update, R.id.ll_useAgreement, R.id.tv_destroy, R.id.tv_icp_number, R.id.tv_login_out)) {
            val row = settings.findViewById<View>(id)
            val word = row as? TextView ?: (row as ViewGroup).getChildAt(0) as TextView
            val name = settings.resources.getResourceEntryName(id)
            assertTrue(name, row.width > 0 && row.height > 0 && word.text.isNotEmpty())
        }
    }

    @Test
    fun logOutClearsTheSessionAndDeleteAccountDropsTheToken() {
        val settings = openSettings()
        settings.findViewById<View>(R.id.tv_login_out).performClick()
        confirmDialog()
        assertNull(UserInfoManage.getInstance().getTokenInfo())
        assertNull(UserInfoManage.getInstance().getUserInfo())
        assertEquals(3, tokenEvents.single().tabIndex)
        assertTrue(settings.isFinishing)

        UserInfoManage.getInstance().saveTokenInfo(TokenInfo("t2"))
        UserInfoManage.getInstance().saveUserInfo(GsonUtils.fromJson(GatewayStub.user(1, 2), UserInfo::class.java))
        val again = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        again.findViewById<View>(R.id.tv_destroy).performClick()
        confirmDialog()
        assertNull(UserInfoManage.getInstance().getTokenInfo())
        assertNotNull(UserInfoManage.getInstance().getUserInfo())
        assertTrue(again.isFinishing)
    }

    @Test
    fun clearCacheEmptiesTheShownSize() {
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        settings.findViewById<View>(R.id.ll_clear_cache).performClick()
        confirmDialog()
        assertEquals("0.0Byte", settings.findViewById<TextView>(R.id.tv_cache_size).text.toString())
    }

    private fun checkUpdate(settings: SettingActivity, answer: String): Dialog? {
        gateway.paths["/" + BaseStringConstant.APP_UPDATE_URL] = answer
        ShadowDialog.reset()
        ShadowToast.reset()
        Thread.sleep(600) // the button takes one tap each 500 ms
        settings.findViewById<View>(R.id.ll_update).performClick()
        gateway.awaitMain { ShadowDialog.getLatestDialog() != null || ShadowToast.getLatestToast() != null }
        return ShadowDialog.getLatestDialog()
    }

    @Test
    fun updateCheckOffersANewVersionAndAForcedOneCannotBeDeclined() {
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()

        val forced = checkUpdate(settings, """{"ifUp":true,"upgradeType":2,"appVersion":"9.9.9","context":"必须更新","apkUrl":"https://dl.test/a.apk"}""")!!
        val request = gateway.requests.last { it.path!!.contains("getShipperAndroidVerion") }
        assertTrue(request.body.readUtf8().contains("brandName"))
        assertEquals(View.GONE, forced.findViewById<View>(R.id.tv_ignore).visibility)
        assertEquals(View.GONE, forced.findViewById<View>(R.id.ll_close).visibility)
        assertFalse(shadowOf(forced).isCancelable)
        forced.findViewById<View>(R.id.btn_update).performClick()
        assertEquals("https://dl.test/a.apk", shadowOf(settings).nextStartedActivity.dataString)
        assertTrue(forced.isShowing)
        forced.dismiss()

        val optional = checkUpdate(settings, """{"ifUp":true,"upgradeType":1,"appVersion":"9.9.9","context":"","apkUrl":"https://dl.test/a.apk"}""")!!
        assertTrue(shadowOf(optional).isCancelable)
        optional.findViewById<View>(R.id.tv_ignore).performClick()
        assertFalse(optional.isShowing)

        assertNull(checkUpdate(settings, """{"ifUp":false}"""))
        assertEquals("当前已是最新版本啦!", ShadowToast.getLatestToast().view!!.findViewById<TextView>(android.R.id.message).text.toString())
    }

    @Test
    fun customerServiceAboutAndAgreementsOpenTheirPages() {
        gateway.results[GatewayStub.UDESK] = """{"c_phone":"13800000000"}"""
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()

        settings.findViewById<View>(R.id.ll_service).performClick()
        gateway.awaitMain { shadowOf(settings).peekNextStartedActivity() != null }
        assertEquals(BaseStringConstant.ONLINE_SERVICE + "&c_phone=13800000000", startedWebUrl(settings))
        assertTrue(gateway.requests.single { it.getHeader("X-Api-Code") == GatewayStub.UDESK }.path!!.contains("pageSource="))

        settings.findViewById<View>(R.id.ll_about).performClick()
        assertEquals(BaseStringConstant.getBaseUrl() + "#/aboutUs", startedWebUrl(settings))
        settings.findViewById<View>(R.id.ll_agreement).performClick()
        assertEquals(BaseStringConstant.USER_SERVICE_URL + "?token=t1", startedWebUrl(settings))
        settings.findViewById<View>(R.id.ll_useAgreement).performClick()
        assertEquals(BaseStringConstant.ABOUT_ZC_URL, startedWebUrl(settings))
    }

    @Test
    fun customerServiceRequestCancelledInFlightEndsAsACancellation() {
        val arrived = java.util.concurrent.CountDownLatch(1)
        val hold = java.util.concurrent.CountDownLatch(1)
        gateway.server.dispatcher = object : okhttp3.mockwebserver.Dispatcher() {
            override fun dispatch(request: okhttp3.mockwebserver.RecordedRequest): okhttp3.mockwebserver.MockResponse {
                if (request.getHeader("X-Api-Code") == GatewayStub.UDESK) { arrived.countDown(); hold.await() }
                return okhttp3.mockwebserver.MockResponse().setBody("""{"code":"200","msg":"","result":null}""")
            }
        }
        var thrown: Exception? = null
        kotlinx.coroutines.runBlocking {
            val call = launch(kotlinx.coroutines.Dispatchers.IO) {
                try { com.lanvozo.shipper.page.CommonRepository().udeskServer(mapOf("pageSource" to "设置")) } catch (e: Exception) { thrown = e }
            }
            arrived.await()
            call.cancelAndJoin()
        }
        hold.countDown()
        assertTrue(thrown.toString(), thrown is kotlinx.coroutines.CancellationException)
    }
}
