package com.lanvozo.shipper.dialog

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.jm.shipper.JMFlutterActivity
import com.lanvozo.shipper.R
import com.lanvozo.shipper.base.BaseStringConstant
import com.lanvozo.shipper.base.UserInfoManage
import com.lanvozo.shipper.bean.BulkType
import com.lanvozo.shipper.bean.MyOfferBean
import com.lanvozo.shipper.bean.TokenInfo
import com.lanvozo.shipper.bean.UserInfo
import com.lanvozo.shipper.call.CallVM
import com.lanvozo.shipper.entity.order.AssignOrderEntity
import com.lanvozo.shipper.flutterdelegate.FlutterPagesTest
import com.lanvozo.shipper.flutterdelegate.MainTabFlutterFragment
import com.lanvozo.shipper.page.MainActivity
import com.lanvozo.shipper.page.mine.GatewayStub
import com.lanvozo.shipper.page.order.create.BulkShipmentActivity
import com.lanvozo.shipper.page.order.create.PostingBackend
import com.lanvozo.shipper.page.order.create.waitUntil
import com.lanvozo.shipper.page.other.web.FullScreenWebViewActivity
import com.lanvozo.shipper.page.other.web.WebViewActivity
import com.lanvozo.shipper.page.other.web.WebViewParam
import com.lanvozo.shipper.utils.SourceRemarkEditUtils
import com.weldevo.base.net.NetConstant
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.net.URLEncoder

/** Prompts that screens and shared helpers put up: the button or entry tapped is what the screen acts on. */
@RunWith(RobolectricTestRunner::class)
class ScreenPromptsTest {
    @get:Rule val backend = PostingBackend()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun remarkTagPickedForACapacityRowIsSavedAndRefreshesTheList() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.rb_yunli).performClick()
        idle()
        val dart = (main.supportFragmentManager.findFragmentByTag("main_tab_1") as MainTabFlutterFragment).flutterEngine!!.dartExecutor
        // the tag list was fetched before (the config request answers on OkHttp's thread here, not on the main one)
        SourceRemarkEditUtils.remarkConfig.apply { clear(); addAll(listOf("急发", "可拼车")) }
        dart.callFromDart(JMFlutterActivity.SINGLE_CHANNEL, MainTabFlutterFragment.METHOD_EDIT_REMARK,
            mapOf("sourceNumber" to "S1", "remark" to ""), FlutterPagesTest.Reply())

        waitUntil { main.supportFragmentManager.fragments.any { it is AddRemarkDialog } }
        val sheet = main.supportFragmentManager.fragments.first { it is AddRemarkDialog }.requireView()
        sheet.findViewById<RecyclerView>(R.id.recyclerView).row(1).performClick()
        sheet.findViewById<View>(R.id.tv_submit).performClick()

        val sent = backend.request("61fc1f986986").body
        assertTrue(sent, sent.contains("\"cargoSourceNumber\":\"S1\"") && sent.contains("\"cargoSourceRemark\":\"可拼车\""))
        waitUntil { dart.sentToDart.any { it.call.method == "refresh_home_findingCar_list" } }
    }

    @Test
    fun uncertifiedShipperIsSentToCertificationFromTheHomeTab() {
        val user = Gson().fromJson(GatewayStub.user(authStatus = 2, authType = 1), UserInfo::class.java)
        UserInfoManage.getInstance().saveTokenInfo(TokenInfo("t1"))
        UserInfoManage.getInstance().saveUserInfo(user)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        main.findViewById<View>(R.id.ll_trivial).performClick()
        idle()

        val prompt = ShadowDialog.getLatestDialog() as NormalNoticeDialog
        assertEquals("请先认证", prompt.title)
        backend.ok("6f203e3e3b6e", GatewayStub.user(authStatus = 2, authType = 1))
        prompt.findViewById<View>(R.id.tvSure).performClick()

        waitUntil { shadowOf(main).peekNextStartedActivity() != null }
        assertEquals("native/login/authentication", shadowOf(main).nextStartedActivity.getStringExtra("router_name_key"))
    }

    @Test
    fun pendingTaskPickedBeforeBulkPostingOpensItsContract() {
        backend.ok("c8e16f66a17d", """[{"taskCode":"T1","validity":1,"validityTime":"","businessCode":"QDWHHT",
            "businessName":"签订委托合同","prompt":"请先签订","expectedCompletionDate":""}]""")
        val intent = Intent(RuntimeEnvironment.getApplication(), BulkShipmentActivity::class.java)
            .putExtra("bulkType", BulkType.createPayType(1))
        val activity = Robolectric.buildActivity(BulkShipmentActivity::class.java, intent).setup().get()

        waitUntil { ShadowDialog.getLatestDialog() is WaitingDealDialog }
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<RecyclerView>(R.id.recyclerView).row(0).findViewById<View>(R.id.linearMain).performClick()

        val started = shadowOf(activity).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, started.component?.className)
        val url = WebViewParam().apply { fromBundle(started.getBundleExtra("WebViewParam")!!) }.url
        assertTrue(url, url.contains("#/contract/step1?taskCode=T1") && url.contains("businessCode=QDWHHT"))
    }

    @Test
    fun newCallerNumberTypedInThePrivacyPromptIsBoundAndDialled() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        backend.ok("bdfd58144c4c", """{"privacyNumber":"17000000001","callerNumber":"13800000000","logo":"","name":""}""")
        backend.ok("bdfd58144c4c", """{"privacyNumber":"17000000002","callerNumber":"13700000000","logo":"","name":""}""")
        ViewModelProvider(host)[CallVM::class.java].callPhone(host, "13900000000", bizNumber = "S1")

        waitUntil { ShadowDialog.getLatestDialog() is PrivacyPhoneAlert3Dialog }
        val prompt = ShadowDialog.getLatestDialog()
        prompt.findViewById<View>(R.id.linearChange).performClick()
        prompt.findViewById<EditText>(R.id.editPhone).setText("13700000000")
        prompt.findViewById<View>(R.id.tvConfirm).performClick()

        val rebind = backend.request("bdfd58144c4c", 1).body
        assertTrue(rebind, rebind.contains("\"callerPhone\":\"13700000000\"") && rebind.contains("\"bizNumber\":\"S1\""))
        val app = shadowOf(RuntimeEnvironment.getApplication())
        waitUntil { app.peekNextStartedActivity() != null }
        assertEquals("tel:17000000002", app.nextStartedActivity.dataString)
    }

    @Test
    fun gasStationsAlongTheRouteOpenTheOilMap() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        backend.ok("398ffb9f8140", """[
            {"addressAttribute":1,"addressType":1,"province":"广东省","city":"广州市","district":"天河区","address":"体育西路1号","longitude":"113.3","latitude":"23.1"},
            {"addressAttribute":1,"addressType":2,"province":"上海市","city":"上海市","district":"浦东新区","address":"世纪大道1号","longitude":"121.5","latitude":"31.2"}]""")
        GasStationOperationDialog("S1", Gson().fromJson("{}", MyOfferBean::class.java))
            .show(host.supportFragmentManager, "gasStationOperationDialog")
        idle()
        host.supportFragmentManager.findFragmentByTag("gasStationOperationDialog")!!.requireView()
            .findViewById<View>(R.id.tv_check_gas_stations).performClick()

        assertTrue(backend.request("398ffb9f8140").url.contains("bizNo=S1"))
        waitUntil { shadowOf(host).peekNextStartedActivity() != null }
        val started = shadowOf(host).nextStartedActivity
        assertEquals(FullScreenWebViewActivity::class.java.name, started.component?.className)
        val url = WebViewParam().apply { fromBundle(started.getBundleExtra("WebViewParam")!!) }.url
        assertTrue(url, url.contains("/oil/map?") && url.contains("&location=0,0")
            && url.contains(URLEncoder.encode("\"location\":\"113.3,23.1\"", "UTF-8")))
    }

    @Test
    fun theProductionApiGetsTheProductionWebApp() {
        val loopback = NetConstant.baseUrl
        NetConstant.baseUrl = "https://api.shipper.example/"
        try {
            assertEquals("https://webapp.platform.example", BaseStringConstant.getH5Url())
        } finally {
            NetConstant.baseUrl = loopback
        }
    }

    @Test
    fun oilDiscountExplanationRecreatedBySystemCloses() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        OilDiscountExplanationDialog(Gson().fromJson("{}", MyOfferBean::class.java))
            .show(controller.get().supportFragmentManager, "oil")
        idle()
        controller.recreate()
        idle()
        assertNull(controller.get().supportFragmentManager.findFragmentByTag("oil"))
    }

    @Test
    fun assignedOrderDialogShowsWhoAssignedIt() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        AssignOrderDialog(activity).apply {
            setData(Gson().fromJson("""{"realname":"王五","fromCity":"上海","toCity":"杭州","freightTotal":"800"}""", AssignOrderEntity::class.java))
            show()
            assertEquals("王五指派订单给你", findViewById<TextView>(R.id.txt_assign_name).text.toString())
        }
    }
}
