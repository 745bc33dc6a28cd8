package com.lanvozo.shipper.page.order.create

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.jm.shipper.JMFlutterActivity
import com.lanvozo.shipper.R
import com.lanvozo.shipper.bean.AddressBean
import com.lanvozo.shipper.bean.PayType
import com.lanvozo.shipper.bean.QuickAgentInfo
import com.lanvozo.shipper.bean.SaveGoodsInfo
import com.lanvozo.shipper.bean.SpecialCarInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Date

/** The price, insurance, deposit, coupon and agent steps of the platform / dedicated-car order. */
@RunWith(RobolectricTestRunner::class)
class PlatformOrderStepsTest {
    @get:Rule val backend = PostingBackend()

    private fun route() = Intent(RuntimeEnvironment.getApplication(), PlatformFindCarActivity::class.java)
        .putParcelableArrayListExtra("startAddressList",
            arrayListOf(AddressBean("广东省-广州市-天河区", "体育西路1号", "张三", "13800000000", "440106", "44", "4401")))
        .putParcelableArrayListExtra("endAddressList",
            arrayListOf(AddressBean("上海市-上海市-浦东新区", "世纪大道1号", "李四", "13900000000", "310115", "31", "3101")))
        .putExtra("carLengthList", """[{"checked":true,"showText":"9.6"}]""")
        .putExtra("carTypeList", """[{"checked":true,"showText":"高栏"}]""")

    private fun open(intent: Intent = route()) =
        Robolectric.buildActivity(PlatformFindCarActivity::class.java, intent).setup().get()

    private inline fun <reified T : Fragment> dialogOf(activity: PlatformFindCarActivity): View {
        waitUntil { activity.supportFragmentManager.fragments.any { it is T && it.view != null } }
        return activity.supportFragmentManager.fragments.last { it is T }.requireView()
    }

    private fun PlatformFindCarActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun enteredFreightIsCheckedAndSplitIntoDriverShareAndFee() {
        val activity = open()
        activity.mCreateWholeVM.payType.value = PayType.createPayType(1)
        backend.ok("e10e1dac85b1", """{"prepaidAmount":0,"prepaidOilCardAmount":0,"toPayForAmount":3000,"receiptAmount":0,
            "serviceAmount":90,"offerAmount":3090,"desensitizationServiceMoney":0,"baseOfferAmount":3000}""")
        activity.findViewById<View>(R.id.tv_prace).performClick()
        val dialog = dialogOf<PriceDialog>(activity)
        dialog.findViewById<EditText>(R.id.input_1).setText("3000")
        dialog.findViewById<View>(R.id.btn_sure).performClick()

        val check = backend.request("b16213f71edc").body
        assertTrue(check, check.contains("\"baseOffer\":3000") && check.contains("天河区体育西路1号"))
        assertTrue(backend.request("e10e1dac85b1").body.contains("offerDetailList"))
        waitUntil { activity.text(R.id.tv_prace) == "3090.00" }
        assertEquals("司机净得：￥ 3000.00", activity.text(R.id.tv_driver_money))
    }

    @Test
    fun insuredValueIsPricedAndShownOnTheOrder() {
        backend.ok("634ac8728536", """{"availablePolicyType":"10,20"}""")
        val activity = open()
        activity.mCreateWholeVM.payType.value = PayType.createPayType(1)
        waitUntil { activity.mCreateWholeVM.insuranceTypeConfig.value?.data != null }
        activity.findViewById<View>(R.id.linear_insurance).performClick()
        val dialog = dialogOf<InsuranceDialog>(activity)

        backend.ok("fcad7f9553a6", """{"premiumServiceAmount":0,"premiumAmount":30,"premiumAmountTotal":30.0,"billRate":0.0003}""")
        dialog.findViewById<EditText>(R.id.edit_price).setText("10")
        val quote = backend.request("fcad7f9553a6").body
        assertTrue(quote, quote.contains("100000") && quote.contains("440106"))
        waitUntil { dialog.findViewById<TextView>(R.id.tv_insurance_price).text.toString() == "30.0 元" }
        dialog.findViewById<View>(R.id.tv_submit).performClick()
        assertEquals("￥30.0", activity.text(R.id.tv_insurance))
    }

    @Test
    fun quickPhraseThatFillsTheRemarkToItsLimitIsAdded() {
        val activity = open()
        activity.findViewById<View>(R.id.tv_remark).performClick()
        val dialog = dialogOf<RemarkDialog>(activity)
        val edit = dialog.findViewById<EditText>(R.id.editText)
        edit.setText("货".repeat(46))
        edit.setSelection(46)
        val phrases = dialog.findViewById<RecyclerView>(R.id.recycleview)
        waitUntil { phrases.findViewHolderForAdapterPosition(0) != null }

        phrases.findViewHolderForAdapterPosition(0)!!.itemView.performClick() // 十万火急
        assertTrue(edit.text.startsWith("货".repeat(46) + "，十万"))
        assertEquals(50, edit.selectionEnd)
    }

    @Test
    fun depositAmountIsChosenFromTheConfiguredAmounts() {
        backend.okWhen("752ad064510b", "DRIVER_DEPOSIT_GRAP", """{"code":"DRIVER_DEPOSIT_GRAP","value":"100,200,500"}""")
        val activity = open()
        waitUntil { backend.sent("DEPOSIT_SWITCH") }
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.linear_deposit).visibility)

        activity.findViewById<CompoundButton>(R.id.sw_deposit).isChecked = true
        val dialog = dialogOf<DepositMoneySelectDialog>(activity)
        val amounts = dialog.findViewById<RecyclerView>(R.id.recyclerView)
        waitUntil { amounts.findViewHolderForAdapterPosition(1) != null }
        amounts.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.tvValue).performClick()
        dialog.findViewById<View>(R.id.tv_confirm).performClick()
        assertEquals("200", activity.text(R.id.tv_deposit_money))
        assertTrue(activity.mCreateWholeVM.isNeedDeposit)
    }

    @Test
    fun dedicatedCarOrderTakesTheCouponOffTheFreightAndIsPublished() {
        backend.ok("0ab37dae5c59", """{"lineCode":"L1","saleLineNo":"","carType":"高栏","carLength":"9.6","serviceMoney":"50",
            "serviceMoneyState":2,"freight":3000.0,"discountAmount":null,"defaultCouponCodeList":[],"feeDetailList":[]}""")
        val activity = open(route().putExtra("specialCarInfo", SpecialCarInfo("L1", 3000.0, null, null, 1)))
        assertTrue(backend.request("0ab37dae5c59").url.contains("code=L1"))
        waitUntil { activity.text(R.id.tv_total_price) == "3050.00" }

        backend.ok("715edd2aeeca", """{"maxDiscountAmount":"30","maxDeduction":"30","maxCountUse":1,"coupons":[{"canUse":true,
            "couponCode":"C1","couponType":1,"businessType":2,"couponStatus":10,"deductionAmount":30.0,"priceDesc":"30",
            "giftPackageName":"新客券","description":"专车可用","startDateStr":"01.01","endDateStr":"12.31"}]}""")
        activity.findViewById<View>(R.id.coupon_group).performClick()
        val dialog = dialogOf<CouponListDialog>(activity)
        assertTrue(backend.request("715edd2aeeca").url.contains("lineCode=L1"))
        val coupons = dialog.findViewById<RecyclerView>(R.id.coupon_contents)
        waitUntil { coupons.findViewHolderForAdapterPosition(0) != null }
        coupons.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        dialog.findViewById<View>(R.id.tv_sure).performClick()

        waitUntil { activity.text(R.id.tv_coupon) == "已抵扣 ¥30.00" }
        assertEquals("2970.00", activity.text(R.id.tv_prace))
        assertEquals("3020.00", activity.text(R.id.tv_total_price))

        activity.mCreateWholeVM.startTimeLD.value = Date(System.currentTimeMillis() + 3_600_000)
        activity.mCreateWholeVM.saveGoodsInfo.value = SaveGoodsInfo().apply { name = "钢材"; weight = "20"; volume = "30" }
        activity.findViewById<CheckBox>(R.id.checkbox).isChecked = true
        backend.ok("8186de3c49f0", "\"S20240103\"")
        activity.findViewById<View>(R.id.btn_submit).performClick()
        val sent = backend.request("8186de3c49f0").body
        assertTrue(sent, sent.contains("\"cargoSourceType\":10") && sent.contains("\"publishFrom\":4") && sent.contains("C1"))
    }

    @Test
    fun agentIsSwappedForOneFromTheAgentList() {
        val activity = open(route().putExtra("quickAgentInfo", QuickAgentInfo(userId = "U1", name = "顺达物流", phone = "13700000000")))
        assertEquals("顺达物流", activity.text(R.id.tv_agent_name))
        activity.findViewById<View>(R.id.tv_change_agent).performClick()
        waitUntil { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val list = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(JMFlutterActivity::class.java.name, list.component!!.className)
        assertEquals("native/agents/agent_list_page", list.getStringExtra("router_name_key"))

        shadowOf(activity).receiveResult(list, Activity.RESULT_OK,
            Intent().putExtra("quickAgentInfo", QuickAgentInfo(userId = "U2", name = "安达物流", phone = "13600000000")))
        assertEquals("安达物流", activity.text(R.id.tv_agent_name))
    }

    @Test
    fun agentCanBeSwappedAgainAfterTheScreenIsRecreated() {
        val controller = Robolectric.buildActivity(PlatformFindCarActivity::class.java, route()).setup()
        controller.get().findViewById<View>(R.id.tv_change_agent).performClick()
        waitUntil { shadowOf(controller.get()).peekNextStartedActivityForResult() != null }
        shadowOf(controller.get()).receiveResult(shadowOf(controller.get()).nextStartedActivityForResult.intent, Activity.RESULT_CANCELED, null)

        val activity = controller.recreate().get()
        activity.findViewById<View>(R.id.tv_change_agent).performClick()
        waitUntil { shadowOf(activity).peekNextStartedActivityForResult() != null }
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK,
            Intent().putExtra("quickAgentInfo", QuickAgentInfo(userId = "U2", name = "安达物流", phone = "13600000000")))
        assertEquals("安达物流", activity.text(R.id.tv_agent_name))
    }
}
