package com.lanvozo.shipper.page

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lanvozo.shipper.R
import com.lanvozo.shipper.base.BaseStringConstant
import com.lanvozo.shipper.base.UserInfoManage
import com.lanvozo.shipper.base.vm.RemoteState
import com.lanvozo.shipper.bean.TokenInfo
import com.lanvozo.shipper.bean.WholeModelBean
import com.lanvozo.shipper.page.order.create.PlatformFindCarActivity
import com.lanvozo.shipper.page.other.web.InsuranceWebViewActivity
import com.lanvozo.shipper.page.other.web.WebViewFragment
import com.lanvozo.shipper.page.order.create.PostingBackend
import com.lanvozo.shipper.page.order.create.waitUntil
import com.lanvozo.shipper.page.other.web.WebViewActivity
import com.lanvozo.shipper.page.other.web.WebViewParam
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The home tab of the main screen: banners and news from the gateway, a news item opens its page; the oil card and
 * insurance pages; the marketing pop-up.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HomeTabTest {
    @get:Rule val backend = PostingBackend()

    private fun homeTab(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        .also { shadowOf(Looper.getMainLooper()).idle() }

    /** Taps a home-tab entry as a signed-in shipper; returns what it started. */
    private fun signedInTap(id: Int): Intent {
        UserInfoManage.getInstance().saveTokenInfo(TokenInfo("T1"))
        val activity = homeTab()
        activity.findViewById<View>(id).performClick()
        return shadowOf(activity).nextStartedActivity
    }

    private fun param(intent: Intent) = WebViewParam().apply { fromBundle(intent.getBundleExtra("WebViewParam")!!) }

    @Test
    fun bannersAndNewsAreShownAndANewsItemOpensItsPage() {
        backend.ok(BANNERS, """[{"bannerCode":"B1","title":"活动","link":"http://127.0.0.1:1/a","order":1,"picture":"","openType":1}]""")
        backend.ok(NEWS, """[{"newCode":"N1","title":"公告","coverImg":"","readCount":"3","showPlatform":"1"}]""")
        backend.ok(NEWS_TYPE, """{"contentType":"LINK","content":"http://127.0.0.1:1/news/N1"}""")

        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val home = activity.supportFragmentManager.findFragmentByTag("main_tab_0") as HomeFragment

        assertTrue(backend.request(BANNERS).url.contains("locationCode=HOME"))
        waitUntil { home.homeVM.bannerContents.value?.data?.size == 1 && home.newsListAdapter.data.size == 1 }
        assertEquals("公告", home.newsListAdapter.data[0].title)

        home.newsListAdapter.getOnItemClickListener()!!.onItemClick(home.newsListAdapter, home.requireView(), 0)
        assertTrue(backend.request(NEWS_TYPE).body.contains("N1"))
        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, started.component?.className)
        assertEquals("http://127.0.0.1:1/news/N1", WebViewParam().apply { fromBundle(started.getBundleExtra("WebViewParam")!!) }.url)
    }

    @Test
    fun returningToTheHomeTabReloadsTheFirstNewsPageInsteadOfAddingTheNext() {
        val news = """[{"newCode":"N1","title":"公告","coverImg":"","readCount":"3","showPlatform":"1"}]"""
        backend.ok(NEWS, news)
        backend.ok(NEWS, news)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val home = controller.get().supportFragmentManager.findFragmentByTag("main_tab_0") as HomeFragment
        waitUntil { home.newsListAdapter.data.size == 1 }

        controller.pause().resume()
        waitUntil { backend.count(NEWS) == 2 && !home.isLoadData }
        assertEquals(1, home.newsListAdapter.data.size)
    }

    @Test
    fun aFailedNewsPageDoesNotStopTheNextReload() {
        backend.fail(NEWS, "500", "服务繁忙")
        backend.ok(NEWS, """[{"newCode":"N1","title":"公告","coverImg":"","readCount":"3","showPlatform":"1"}]""")
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val home = controller.get().supportFragmentManager.findFragmentByTag("main_tab_0") as HomeFragment
        waitUntil { home.homeVM.newsList.value?.remoteState == RemoteState.FAIL }

        controller.pause().resume()
        waitUntil { home.newsListAdapter.data.size == 1 }
    }

    @Test
    fun bannerTapReportsTheClick() {
        backend.ok(BANNERS, """[{"bannerCode":"B1","title":"活动","link":"http://127.0.0.1:1/a","order":1,"picture":"","openType":2}]""")
        val home = homeTab().supportFragmentManager.findFragmentByTag("main_tab_0") as HomeFragment

        fun ViewGroup.image(): View? = (0 until childCount).map(::getChildAt)
            .firstNotNullOfOrNull { it as? ImageView ?: (it as? ViewGroup)?.image() }
        waitUntil { home.viewBind.bannerView.image() != null }
        home.viewBind.bannerView.image()!!.performClick()
        assertTrue(backend.request(AD_CLICK).body.contains("B1"))
    }

    @Test
    fun templateCardFindCarOpensThePlatformOrderWithTheTemplate() {
        UserInfoManage.getInstance().saveTokenInfo(TokenInfo("T1"))
        val address = """{"addressType":1,"addressAttribute":1,"areaCode":"440106","areaName":"广东省-广州市-天河区","matchProvinceCode":"44",
            "matchCityCode":"4401","address":"体育西路1号","concatName":"张三","concatPhone":"13800000000"}"""
        backend.ok(TEMPLATES, """[{"templateCode":"M1","customerName":"","loadingType":"","cargoName":"钢材","vehicleLength":"9.6",
            "vehicleType":"高栏","updateTime":"","addressList":[$address],"weight":"","volume":""}]""")
        backend.ok(TEMPLATE_DETAIL, """{"customerName":"","cargoName":"钢材","transportBizType":"1","weight":"","volume":"",
            "vehicleLength":"9.6","vehicleType":"高栏","remark":"","packageType":"","addressList":[$address]}""")
        val activity = homeTab()
        val cards = activity.findViewById<RecyclerView>(R.id.template_content)
        waitUntil { cards.findViewHolderForAdapterPosition(0) != null }

        cards.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.tv_find_car).performClick()
        assertTrue(backend.request(TEMPLATE_DETAIL).url.contains("M1"))
        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(PlatformFindCarActivity::class.java.name, started.component?.className)
        assertEquals("M1", started.getParcelableExtra<WholeModelBean>("clickModel")?.templateCode)
        assertTrue(started.getStringExtra("carLengthList")!!.contains("9.6"))
    }

    @Test
    fun oilCardOpensTheOilPageWithTheToken() {
        val started = signedInTap(R.id.tv_oil_card)

        assertEquals(WebViewActivity::class.java.name, started.component?.className)
        assertEquals(BaseStringConstant.OIL_URL + "?token=T1", param(started).url)
        assertTrue(param(started).needLocation)
    }

    @Test
    fun insuranceOpensItsTabbedPageAndTheSecondTabLoadsTheOnlineInsurance() {
        val started = signedInTap(R.id.tv_online_insured)
        assertEquals(InsuranceWebViewActivity::class.java.name, started.component?.className)
        assertEquals(BaseStringConstant.TOU_BAO_URL_YUN + "?token=T1", param(started).url)

        val insurance = Robolectric.buildActivity(InsuranceWebViewActivity::class.java, started).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        insurance.findViewById<View>(R.id.linearTab2).performClick()
        val web = (insurance.supportFragmentManager.findFragmentByTag("WebViewFragment") as WebViewFragment).webView!!
        assertEquals(BaseStringConstant.TOU_BAO_URL + "?token=T1", shadowOf(web).lastLoadedUrl)
    }

    @Test
    fun priceQueryEntryShowsItsWordAndOpensThePriceQueryPage() {
        UserInfoManage.getInstance().saveTokenInfo(TokenInfo("T1"))
        val activity = homeTab()

        activity.window.decorView.touchables.filterIsInstance<TextView>().single { it.text == "价格查询" }.performClick()

        assertEquals(BaseStringConstant.HELP_NEW_MONEY_URL + "?token=T1", param(shadowOf(activity).nextStartedActivity).url)
    }

    @Test
    fun signedOutInsuranceAsksForLogin() {
        val activity = homeTab()

        activity.findViewById<View>(R.id.tv_online_insured).performClick()

        assertEquals("native/login/login", shadowOf(activity).nextStartedActivity.getStringExtra("router_name_key"))
    }

    @Test
    fun signedOutHomeShowsItsLoginButtonAndATapAsksForLogin() {
        val activity = homeTab()
        val login = activity.findViewById<TextView>(R.id.tv_login)

        assertEquals("立即登录", login.text.toString())
        login.performClick()
        assertEquals("native/login/login", shadowOf(activity).nextStartedActivity.getStringExtra("router_name_key"))
    }

    @Test
    fun marketingPopUpShowsAndItsClickIsReportedAndOpensTheAd() {
        UserInfoManage.getInstance().saveTokenInfo(TokenInfo("T1"))
        com.blankj.utilcode.util.Utils.init(RuntimeEnvironment.getApplication()) // LinkUtils starts pages from ActivityUtils' top activity
        backend.ok(ADVERT, """{"adList":[{"adCode":"AD1","locationCode":"HOME","jumpUrl":"http://${backend.server.hostName}:1/ad","picture":"",
            "title":"促销","openType":1,"appPage":"","stop":false,"stopCondition":{"click":true},"triggerEvent":{"stopNum":0},
            "triggerFrequency":{"every":true}}]}""")

        val activity = homeTab()
        waitUntil { activity.marketingDialog?.isShowing == true }
        assertTrue(backend.request(ADVERT).body.contains("HOME"))

        activity.marketingDialog!!.ivContent.performClick()
        assertTrue(backend.request(AD_CLICK).body.contains("AD1"))
        assertTrue(backend.request(AD_BEHAVIOR).body.contains("POP_CLICK"))
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500))
        assertEquals("http://${backend.server.hostName}:1/ad?token=T1", param(shadowOf(activity).nextStartedActivity).url)
    }

    @Test
    fun aLinkToAnotherHostOpensWithoutTheToken() {
        UserInfoManage.getInstance().saveTokenInfo(TokenInfo("T1"))
        com.blankj.utilcode.util.Utils.init(RuntimeEnvironment.getApplication())
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra("linkUrl", "https://other.example/ad")
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500))
        assertEquals("https://other.example/ad", param(shadowOf(activity).nextStartedActivity).url)
    }

    companion object {
        const val ADVERT = "NLTXKvvDiClK"
        const val AD_CLICK = "f1232290b299" // banner clicks are reported through it too
        const val TEMPLATES = "5e6d8e929247"
        const val TEMPLATE_DETAIL = "c11f78b8b3b0"
        const val AD_BEHAVIOR = "0NAsmVtWKoAx"
        const val BANNERS = "ea8447e1396d"
        const val NEWS = "3980a028f2ea"
        const val NEWS_TYPE = "89945e40f304"
    }
}
