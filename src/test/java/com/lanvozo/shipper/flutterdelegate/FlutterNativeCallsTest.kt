package com.lanvozo.shipper.flutterdelegate

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.google.gson.Gson
import com.jm.shipper.FlutterActivityDelegate
import com.jm.shipper.JMFlutterActivity
import com.lanvozo.shipper.R
import com.lanvozo.shipper.base.UserInfoManage
import com.lanvozo.shipper.bean.TokenInfo
import com.lanvozo.shipper.bean.UserInfo
import com.lanvozo.shipper.bean.WholeAddress
import com.lanvozo.shipper.dialog.ShareTypeDialog
import com.lanvozo.shipper.flutterdelegate.FlutterPagesTest.Reply
import com.lanvozo.shipper.page.MainActivity
import com.lanvozo.shipper.page.mine.WbCloudFaceLiveActivity
import com.lanvozo.shipper.page.order.create.PostingBackend
import com.lanvozo.shipper.page.order.create.latestToast
import com.lanvozo.shipper.page.order.create.waitUntil
import com.lanvozo.shipper.page.other.web.WebViewActivity
import com.lanvozo.shipper.page.other.web.WebViewParam
import com.lanvozo.shipper.page.wholeaddress.WholeAddressActivity
import com.lanvozo.shipper.webdelegate.HomeDelegateWebView
import com.lanvozo.shipper.wxapi.installWeChat
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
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
import java.io.File

/** The native side of the Flutter calls FlutterPagesTest leaves out, as Dart would send them. */
@RunWith(RobolectricTestRunner::class)
class FlutterNativeCallsTest {
    @get:Rule val backend = PostingBackend(token = "T1")

    private fun open(delegate: Class<out FlutterActivityDelegate> = BaseFlutterDelegate::class.java): JMFlutterActivity {
        val intent = JMFlutterActivity.JMCachedEngineIntentBuilder("native/order/order_list_page").addActivityDelegate(delegate)
            .addParam(Bundle()).build(RuntimeEnvironment.getApplication())
        return Robolectric.buildActivity(JMFlutterActivity::class.java, intent).setup().get()
    }

    private fun call(activity: JMFlutterActivity, method: String, args: Any?, channel: String = JMFlutterActivity.SINGLE_CHANNEL) =
        Reply().also { activity.flutterEngine!!.dartExecutor.callFromDart(channel, method, args, it) }

    @Test
    fun addressBookPickAnswersTheChosenAddress() {
        val activity = open()
        val reply = call(activity, "native_select_zheng_address_book", mapOf("addressType" to 1, "addressAttribute" to 2))

        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(WholeAddressActivity::class.java.name, started.intent.component?.className)
        assertTrue(started.intent.getBooleanExtra("select_address_type", false))
        val picked = WholeAddress("A1", "广东", "44", "广州", "4401", "天河", "440106", "体育西路1号", "李四", "13900000000", 0)
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().putExtra("select_address", picked))

        val sent = Gson().fromJson(reply.value as String, Map::class.java)
        assertEquals("广东-广州-天河", sent["areaName"])
        assertEquals("A1", sent["addressBookCode"])
        assertEquals(1.0, sent["addressType"])
        assertEquals(2.0, sent["addressAttribute"])
    }

    @Test
    fun faceCheckAnswersTheOrderAndTheFaceImage() {
        val activity = open()
        val reply = call(activity, "goto_auth_face_live", """{"name":"张三","idCard":"110"}""")

        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(WbCloudFaceLiveActivity::class.java.name, started.intent.component?.className)
        assertEquals("张三", started.intent.getStringExtra("name"))
        val image = File.createTempFile("face", ".jpg").apply { writeText("abc") }
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK,
            Intent().putExtra("orderNo", "F1").putExtra("userImageString", image.path))
        assertEquals("""{"orderNo":"F1","userImage":"YWJj"}""", reply.value)

        val failed = call(activity, "goto_auth_face_live", """{"name":"张三","idCard":"110"}""")
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_CANCELED, null)
        assertEquals("0", failed.errorCode)
    }

    @Test
    fun userAndLoginInfoAnswerTheSignedInShipper() {
        UserInfoManage.getInstance().saveTokenInfo(TokenInfo("T1", "U1"))
        UserInfoManage.getInstance().saveUserInfo(Gson().fromJson("""{"phone":"13800000000"}""", UserInfo::class.java))
        val activity = open()

        assertEquals(mapOf("userToken" to "T1", "userId" to "U1"), call(activity, "get_login_info_from_native", null).value)
        val user = Gson().fromJson(call(activity, "get_user_info_from_native", null).value as String, Map::class.java)
        UserInfoManage.getInstance().clearUserInfo()
        assertEquals("13800000000", user["phone"])
    }

    @Test
    fun picturesOpenTheGalleryAndAnswerThePickedPaths() {
        val activity = open()
        // the picker's tap guard keeps the last tap's time on the test clock, which starts near 0
        com.luck.picture.lib.utils.DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, -600L)
        val reply = call(activity, "select_pic_method", """{"maxSelectNum":3}""")

        assertEquals(PictureSelectorSupporterActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        val config = SelectorProviders.getInstance().selectorConfig
        assertEquals(3, config.maxSelectNum)
        config.onResultCallListener.onResult(arrayListOf(LocalMedia.generateLocalMedia("/sdcard/a.jpg", "image/jpeg")))
        assertEquals(listOf("/sdcard/a.jpg"), reply.value)
    }

    @Test
    fun customerServiceOpensItsWebPage() {
        val activity = open()
        call(activity, "native_open_customer_service_webView", mapOf("url" to "http://127.0.0.1:1/kf", "title" to "客服"))

        val started = shadowOf(activity).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, started.component?.className)
        val param = WebViewParam().apply { fromBundle(started.getBundleExtra("WebViewParam")!!) }
        assertEquals("http://127.0.0.1:1/kf", param.url)
        assertEquals("客服", param.defaultTitle)
        assertEquals(HomeDelegateWebView::class.java.name, param.mDelegateWebViewFragmentClassName)
    }

    @Test
    fun wholePayJumpOpensThePayMiniProgramWithTheToken() {
        val weChat = installWeChat(RuntimeEnvironment.getApplication())
        val reply = call(open(), "whole_jump_mini_program_pay", mapOf("orderNumber" to "O 1&"))

        assertTrue(weChat.launches.single().contains("pages/newPay/pay/index?orderNumber=O%201%26&token=T1"))
        assertNull(reply.value)
        assertNull(reply.errorCode)
    }

    @Test
    fun locationWithoutPermissionAnswersEmptyFields() {
        val reply = call(open(), "native_map_location", null)

        val sent = Gson().fromJson(reply.value as String, Map::class.java)
        assertEquals(setOf(""), sent.values.toSet())
        assertEquals(8, sent.size)
    }

    @Test
    fun capacityCallGetsAPrivacyNumberAndDialsIt() {
        backend.ok(BIND_PRIVACY, """{"privacyNumber":"17000000001","callerNumber":"13800000000","logo":"","name":"王"}""")
        val activity = open(ModuleUIFlutterDelegate::class.java)

        call(activity, "transport_capacity_call_phone", mapOf("phone" to "13900000000", "sceneCode" to "", "calledType" to "",
            "bizNumber" to "S1", "calledCode" to "D1"), JMFlutterActivity.MODULE_UI_CHANNEL)
        assertTrue(backend.request(BIND_PRIVACY).body.contains("\"calledPhone\":\"13900000000\""))
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("13800000000", dialog.findViewById<TextView>(R.id.tvPhone).text.toString())
        dialog.findViewById<View>(R.id.tvConfirm).performClick()

        val dial = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:17000000001", dial.dataString)
    }

    @Test
    fun privacyNumberRefusedForMismatchedIdentity() {
        backend.fail(BIND_PRIVACY, "0001", "不匹配")
        call(open(ModuleUIFlutterDelegate::class.java), "transport_capacity_call_phone", mapOf("phone" to "13900000000"),
            JMFlutterActivity.MODULE_UI_CHANNEL)

        waitUntil { latestToast() == "身份信息不匹配，请联系客服" }
    }

    @Test
    fun privacyNumberNeedingVerificationAsksForTheFaceCheck() {
        backend.fail(BIND_PRIVACY, "0003", "需认证")
        call(open(ModuleUIFlutterDelegate::class.java), "transport_capacity_call_phone", mapOf("phone" to "13900000000"),
            JMFlutterActivity.MODULE_UI_CHANNEL)

        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_confirm).performClick()
        backend.request(FACE_INFO)
    }

    @Test
    fun capacityTabShareShowsTheShareDialog() {
        backend.ok(SHARE_DATA, """{"content":"好货","fromCityAbbr":"广州","toCityAbbr":"上海","carLength":"9.6米","h5PageUrl":"http://127.0.0.1:1/s","iconPath":""}""")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.rb_yunli).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val tab = main.supportFragmentManager.findFragmentByTag("main_tab_1") as MainTabFlutterFragment

        tab.flutterEngine!!.dartExecutor.callFromDart(JMFlutterActivity.SINGLE_CHANNEL, MainTabFlutterFragment.METHOD_SHARE_SOURCE, "S1", Reply())
        assertTrue(backend.request(SHARE_DATA).url.contains("S1"))
        waitUntil { main.supportFragmentManager.findFragmentByTag("share") != null }
        val share = (main.supportFragmentManager.findFragmentByTag("share") as ShareTypeDialog).shareParam
        assertEquals("广州—上海 货源找9.6米车—发货找车上蜂羽", share.title)
        assertEquals("http://127.0.0.1:1/s", share.url)
    }

    @Test
    fun aSecondShareShowsOnlyTheNewSource() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.rb_yunli).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val tab = main.supportFragmentManager.findFragmentByTag("main_tab_1") as MainTabFlutterFragment
        val shares = { main.supportFragmentManager.fragments.filterIsInstance<ShareTypeDialog>() }
        for (city in listOf("广州", "深圳")) {
            backend.ok(SHARE_DATA, """{"content":"好货","fromCityAbbr":"$city","toCityAbbr":"上海","carLength":"9.6米","h5PageUrl":"http://127.0.0.1:1/s","iconPath":""}""")
            tab.flutterEngine!!.dartExecutor.callFromDart(JMFlutterActivity.SINGLE_CHANNEL, MainTabFlutterFragment.METHOD_SHARE_SOURCE, city, Reply())
            waitUntil { shares().any { it.shareParam.title?.startsWith(city) == true } }
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(1, shares().size)
            shares().single().dismiss()
        }
    }

    companion object {
        const val BIND_PRIVACY = "bdfd58144c4c"
        const val SHARE_DATA = "d6d738b98d37"
        const val FACE_INFO = "633969505441"
    }
}
