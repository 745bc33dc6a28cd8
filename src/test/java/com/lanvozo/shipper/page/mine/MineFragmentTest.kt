/*
 * Checks the my-page tab of MainActivity against stubbed gateway answers, both signed in and
 * signed out. openMyPage builds the main screen, taps the mine tab and idles the main looper once.
 * Profile, counts, income, freeze row and tool list then fill in as gateway answers arrive, so
 * tests wait with awaitMain on the last views they need. Tools are read from the ToolsAdapter's
 * data list rather than from laid-out rows. The rule is given no token here, so each signed-in
 * test saves one itself before opening the page.
 */
package com.lanvozo.shipper.page.mine

import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lanvozo.shipper.R
import com.lanvozo.shipper.base.UserInfoManage
import com.lanvozo.shipper.bean.TokenInfo
import com.lanvozo.shipper.page.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** My page, tab 4 of the main screen. */
@RunWith(RobolectricTestRunner::class)
class MineFragmentTest {

    @get:Rule val gateway = GatewayStub()

    private fun openMyPage(): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.rb_mine).performClick()
        // Lets the tab switch and the fragment's first posted work run before callers read views.
        shadowOf(Looper.getMainLooper()).idle()
        return main
    }

    private fun MainActivity.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun MainActivity.visible(id: Int) = findViewById<View>(id).visibility == View.VISIBLE

    /**
     * The adapter's type argument is erased at runtime, so the cast is unchecked. dataList holds
     * every tool, including rows never laid out.
     */
    @Suppress("UNCHECKED_CAST")
    private fun MainActivity.tools(): List<String> =
        (findViewById<RecyclerView>(R.id.toolsRecyclerView).adapter as ToolsAdapter<ToolModel>).dataList.map { it.name }

    @Test
    fun signedInPageShowsProfileCertificationPartnerCountsAndFreeze() {
        // Must come before openMyPage; the signed-out test shows that with no token the page never
        // asks for USER_INFO.
        UserInfoManage.getInstance().saveTokenInfo(TokenInfo("t1"))
        gateway.results[GatewayStub.USER_INFO] = GatewayStub.user(authStatus = 1, authType = 2, vip = "VIP00002", realname = "张三丰收获了")
        gateway.results[GatewayStub.ZC_BILL_COUNT] = "5"
        gateway.results[GatewayStub.LD_BILL_COUNT] = "120"
        gateway.results[GatewayStub.INVITE_INCOME] =
            """{"incomeMoneyTotal":12.5,"canUseBanlance":3.0,"inviteUserTotal":2.0,"isHiddenItem":0,"isActivityUser":0,"inviteCode":"X"}"""
        gateway.results[GatewayStub.XS_STATUS] = """{"state":4,"cusType":1}"""
        gateway.results[GatewayStub.XS_RESOURCE] =
            """{"accountStatus":"2","idCard":"","idCardBackPath":"","idCardFrontPath":"","msg":"","partName":"","status":"1"}"""

        val main = openMyPage()
        // The name, the LD count and the freeze row come from separate requests answered in any
        // order, so the wait holds until all three have arrived.
        gateway.awaitMain {
            main.text(R.id.tv_name).isNotEmpty() && main.text(R.id.tv_trivial_num).isNotEmpty() &&
                main.findViewById<LinearLayout>(R.id.linearFreezeStatus).childCount > 0
        }

        // The stored real name has six characters and shows as its first five followed by an
        // ellipsis.
        assertEquals("张三丰收获...", main.text(R.id.tv_name))
        assertEquals("长风项目", main.text(R.id.tv_company))
        assertEquals(View.INVISIBLE, main.findViewById<View>(R.id.tv_auth).visibility)
        assertTrue(main.visible(R.id.iv_hehuoren))
        assertTrue(main.visible(R.id.iv_code))
        assertEquals("5", main.text(R.id.tv_whole_num))
        // An LD count of 120 shows as 99+, while the ZC count of 5 shows unchanged.
        assertEquals("99+", main.text(R.id.tv_trivial_num))
        assertEquals("12.5", main.text(R.id.tv_incomeMoney))
        val freeze = main.findViewById<LinearLayout>(R.id.linearFreezeStatus)
        assertTrue(freeze.findViewById<View>(R.id.tvTake).visibility == View.VISIBLE)
        assertTrue("企业货源码" in main.tools())
    }

    @Test
    fun underReviewShowsReviewStateWithoutRatingAndPersonalAccountsLoseTemplates() {
        UserInfoManage.getInstance().saveTokenInfo(TokenInfo("t1"))
        // authStatus 0 with authType 1 is the under-review personal account: the company line
        // reads personal certification, and the rating bar is replaced by tvNo.
        gateway.results[GatewayStub.USER_INFO] = GatewayStub.user(authStatus = 0, authType = 1, score = 4f)

        val main = openMyPage()
        // The label depends on the USER_INFO answer, so seeing it marks that the answer has been
        // applied before the other checks.
        gateway.awaitMain { main.text(R.id.tv_auth) == "审核中" }

        assertEquals("个人认证", main.text(R.id.tv_company))
        assertTrue(main.visible(R.id.tvNo))
        assertFalse(main.visible(R.id.ratingBar))
        assertFalse(main.visible(R.id.iv_hehuoren))
        assertFalse("发货模版" in main.tools())
        assertFalse("企业货源码" in main.tools())
    }

    @Test
    fun signedOutPageAsksToSignInAndRequestsNoUserData() {
        val main = openMyPage()
        // The signed-out state needs no answer, so one more idle is enough before reading.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("未登录", main.text(R.id.tv_name))
        assertEquals("去登录", main.text(R.id.tv_auth))
        // The full signed-out tool list in order; the signed-in tests show tools dropped or added
        // by account type.
        assertEquals(listOf("在线客服", "平台规则", "发货模版", "整车地址簿", "零担地址簿", "公众号", "司机打卡", "黑名单"), main.tools())
        // Proves the profile request is never sent without a token, not merely that its answer is
        // ignored.
        assertFalse(GatewayStub.USER_INFO in gateway.codes())
    }
}
