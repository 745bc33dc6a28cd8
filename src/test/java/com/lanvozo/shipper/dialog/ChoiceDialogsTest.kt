/*
 * Opens choice dialogs the way their screens do and checks that the option tapped, or the speech
 * heard, reaches the caller. Most tests build a bare FragmentActivity host, show the dialog, and
 * drain the main looper with idle() so fragment views exist before clicking a view by id. The
 * speech tests open a JMFlutterActivity with BaseFlutterDelegate and send native_speech as Dart
 * would. They then reach the recogniser's callback through reflection on NativeNui's private
 * "callback" field. The countdown tests use real sleeps, so each takes several seconds.
 */
package com.lanvozo.shipper.dialog

import android.Manifest
import android.app.Application
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import cn.sharesdk.framework.ShareSDK
import cn.sharesdk.wechat.friends.Wechat
import com.alibaba.idst.nui.AsrResult
import com.alibaba.idst.nui.Constants
import com.alibaba.idst.nui.INativeNuiCallback
import com.alibaba.idst.nui.NativeNui
import com.jm.shipper.JMFlutterActivity
import com.lanvozo.shipper.R
import com.lanvozo.shipper.base.BaseStringConstant
import com.lanvozo.shipper.entity.flutterentity.ShareEntity
import com.lanvozo.shipper.flutterdelegate.BaseFlutterDelegate
import com.lanvozo.shipper.flutterdelegate.FlutterPagesTest
import com.lanvozo.shipper.page.HomeFragment
import com.lanvozo.shipper.page.MainActivity
import com.lanvozo.shipper.page.order.create.waitUntil
import com.lanvozo.shipper.page.other.web.WebViewActivity
import com.lanvozo.shipper.page.other.web.WebViewParam
import com.weldevo.base.utils.DataStoreUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** Choice dialogs as their screens open them: the option tapped (or heard) reaches the caller. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChoiceDialogsTest {

    /**
     * setup() drives the activity to resumed, so dialog fragments can be shown on it straight
     * away.
     */
    private fun host() = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** A Flutter page asks for speech input, as Dart sends native_speech. */
    private fun askForSpeech(reply: FlutterPagesTest.Reply) {
        // DataStoreUtils is initialised with the application before the Flutter activity is built.
        DataStoreUtils.getInstance().init(RuntimeEnvironment.getApplication())
        // Granted up front, because the tests expect the speech dialog to be showing right after
        // the call.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val intent = JMFlutterActivity.JMCachedEngineIntentBuilder("native/order/order_list_page")
            .addActivityDelegate(BaseFlutterDelegate::class.java).build(RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(JMFlutterActivity::class.java, intent).setup().get()
        activity.flutterEngine!!.dartExecutor.callFromDart(JMFlutterActivity.SINGLE_CHANNEL, "native_speech",
            mapOf("token" to "tk", "appKey" to "ak"), reply)
        // Drains main-looper work posted while handling the method call, such as showing the
        // speech dialog.
        idle()
    }

    @Test
    fun photoChoiceReachesTheCaller() {
        val chosen = mutableListOf<String>()
        val activity = host()
        PhotoSelectDialog(object : SelectWayListener {
            override fun take() { chosen += "take" }
            override fun select() { chosen += "select" }
        }).show(activity.supportFragmentManager, "select_take_way")
        idle()
        // requireView throws if the dialog's view was never created, which is why idle() runs
        // between show and this lookup.
        activity.supportFragmentManager.findFragmentByTag("select_take_way")!!.requireView()
            .findViewById<View>(R.id.tv_select).performClick()
        idle()
        assertEquals(listOf("select"), chosen)
        // After a choice the dialog removes itself, so its tag no longer resolves to a fragment.
        assertTrue(activity.supportFragmentManager.findFragmentByTag("select_take_way") == null)
    }

    @Test
    fun weChatShareCarriesTheSourceLine() {
        val activity = host()
        ShareDialog().also {
            // Only the first, second and seventh fields (from city, to city, car length 6.8) show
            // up in the asserted title. The last field becomes the share URL.
            it.shareEntity = ShareEntity("广州", "上海", "01", "02", "厢式", "急发", "6.8", "", "http://127.0.0.1:1/s/1")
        }.show(activity.supportFragmentManager, "")
        idle()
        val dialog = activity.supportFragmentManager.fragments.single() as ShareDialog
        dialog.requireView().findViewById<View>(R.id.tv_weixin).performClick()

        // lastShareParams holds what the Wechat platform was last asked to share, so the test
        // reads the share without a real client.
        val sent = ShareSDK.getPlatform(Wechat.NAME).lastShareParams
        assertEquals("广州—上海货源找6.8车—发货找车上云途", sent.title)
        assertEquals("http://127.0.0.1:1/s/1", sent.url)
    }

    @Test
    fun insuranceNoticeConfirmsOnlyAfterItsCountdown() {
        var confirmed = 0
        val notice = InsuranceNoticeDialog(host(), "注意事项", "保价说明", true, object : InsuranceNoticeDialog.ClickListener {
            override fun click() { confirmed++ }
        }, null, true)
        notice.show()
        val sure = notice.findViewById<View>(R.id.tvSure)
        // A tap during the countdown is ignored: the listener count stays 0 and the dialog stays
        // open.
        sure.performClick()
        assertEquals(0, confirmed)
        assertTrue(notice.isShowing)

        // After a real 3.3-second wait, idle() runs the countdown ticks that have come due. Once
        // they run, the same button confirms exactly once and dismisses the dialog.
        Thread.sleep(3_300)
        idle()
        sure.performClick()
        assertEquals(1, confirmed)
        assertFalse(notice.isShowing)
    }

    @Test
    fun speechRecognisedForAFlutterPageIsItsReply() {
        val reply = FlutterPagesTest.Reply()
        askForSpeech(reply)
        // The dialog put up by native_speech is the latest dialog.
        assertTrue(ShadowDialog.getLatestDialog().isShowing)

        // the recogniser reports its final result to the callback it was initialised with
        val recogniser = NativeNui::class.java.getDeclaredField("callback").apply { isAccessible = true }
            .get(NativeNui.GetInstance()) as INativeNuiCallback
        // A final RecognitionCompleted event whose payload result is the text. The delegate
        // answers Dart with that text and closes the dialog.
        recogniser.onNuiEventCallback(Constants.NuiEvent.EVENT_ASR_RESULT, 0, 0, null, AsrResult(true, 0,
            """{"header":{"name":"RecognitionCompleted"},"payload":{"result":"广州到上海"}}"""))
        idle()
        assertEquals("广州到上海", reply.value)
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun insuranceNoticeCountsDownOnItsShownButton() {
        val notice = InsuranceNoticeDialog(host(), "注意事项", "保价说明", true, object : InsuranceNoticeDialog.ClickListener {
            override fun click() {}
        }, null, true)
        notice.show()
        idle()
        val sure = notice.findViewById<android.widget.TextView>(R.id.tvSure)
        // By these timings the button reads "2S" about 1.3 seconds after showing. It reads "确定"
        // again once the countdown has ended, past 3.3 seconds.
        Thread.sleep(1_300)
        idle()
        assertEquals("2S", sure.text.toString())
        Thread.sleep(2_000)
        idle()
        assertEquals("确定", sure.text.toString())
    }

    @Test
    fun speechDialogClosedWithTheBackKeyStopsTheRecogniser() {
        askForSpeech(FlutterPagesTest.Reply())
        val recogniser = NativeNui::class.java.getDeclaredField("callback").apply { isAccessible = true }
        assertTrue(recogniser.get(NativeNui.GetInstance()) != null)

        // A back press closes the speech dialog and also clears NativeNui's callback field, and
        // the test takes that cleared field as the sign that recognition stopped.
        ShadowDialog.getLatestDialog().onBackPressed()
        idle()
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertTrue(recogniser.get(NativeNui.GetInstance()) == null)
    }

    @Test
    fun customerServiceFromHomeOpensTheOnlineService() {
        DataStoreUtils.getInstance().init(RuntimeEnvironment.getApplication())
        // The home tab is then looked up by its fragment tag "main_tab_0".
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        val home = activity.supportFragmentManager.findFragmentByTag("main_tab_0") as HomeFragment
        home.requireView().findViewById<View>(R.id.float_button).performClick()
        idle()
        // The floating button opens a child dialog tagged "ud", and tv_zc in it is the
        // online-service entry.
        home.childFragmentManager.findFragmentByTag("ud")!!.requireView().findViewById<View>(R.id.tv_zc).performClick()

        // The web page does not start at once, so the test polls with waitUntil before taking the
        // intent.
        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, started.component?.className)
        val url = WebViewParam().apply { fromBundle(started.getBundleExtra("WebViewParam")!!) }.url
        // The expected URL is ONLINE_SERVICE with a pageSource parameter appended.
        assertEquals(BaseStringConstant.ONLINE_SERVICE + "&pageSource=个人中心", url)
    }
}
