package com.lanvozo.shipper.page.order.create

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import com.lanvozo.shipper.R
import com.lanvozo.shipper.bean.AddressBean
import com.lanvozo.shipper.bean.BulkPrice
import com.lanvozo.shipper.bean.BulkRule
import com.lanvozo.shipper.bean.BulkType
import com.lanvozo.shipper.bean.MultipleAndMore
import com.lanvozo.shipper.bean.PayType
import com.lanvozo.shipper.bean.SaveGoodsInfo
import com.lanvozo.shipper.bean.WholeAddress
import com.lanvozo.shipper.bean.zero.ItemDispatcherBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class BulkShipmentTest {
    @get:Rule val backend = PostingBackend()
    private val context get() = RuntimeEnvironment.getApplication()

    private fun choice(text: String) = object : MultipleAndMore() {}.apply { checked = true; showText = text }

    private fun started(activity: Activity): Intent {
        waitUntil { shadowOf(activity).peekNextStartedActivityForResult() != null }
        return shadowOf(activity).nextStartedActivityForResult.intent
    }

    @Test
    fun bulkSourceByTonIsSubmittedAndShowsTheResult() {
        val intent = Intent(context, BulkShipmentActivity::class.java).putExtra("bulkType", BulkType.createPayType(1))
        val activity = Robolectric.buildActivity(BulkShipmentActivity::class.java, intent).setup().get()
        // a first use: no stored addresses, so blank 装/卸 rows, filled from the row's edit page and the address book
        activity.findViewById<View>(R.id.btn_submit).performClick()
        assertTrue(toasted("请补全装货信息"))
        val rows = activity.findViewById<RecyclerView>(R.id.recycler_view)
        rows.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val edit = started(activity)
        assertEquals(WholeCarAddressEditActivity::class.java.name, edit.component!!.className)
        shadowOf(activity).receiveResult(edit, Activity.RESULT_OK, Intent().putExtra("addressBean",
            AddressBean("广东省-广州市-天河区", "体育西路1号", "张三", "13800000000", "440106", "44", "4401")))
        waitUntil { rows.findViewHolderForAdapterPosition(2) != null }
        rows.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<View>(R.id.tv_address_list).performClick()
        shadowOf(activity).receiveResult(started(activity), Activity.RESULT_OK, Intent().putExtra(
            "select_address", WholeAddress("A2", "上海市", "31", "上海市", "3101", "浦东新区", "310115", "世纪大道1号", "李四", "13900000000", 0)))
        activity.mCreateWholeVM.apply {
            startTimeLD.value = Date(System.currentTimeMillis() + 86_400_000)
            saveGoodsInfo.value = SaveGoodsInfo().apply { name = "煤炭"; weight = "30"; volume = "40" }
            selectCarLengthList.value = listOf(choice("13"))
            selectCarTypeList = mutableListOf(choice("高栏"))
            mItemDispatcherBeanLD.value = ItemDispatcherBean("王调度", "13600000000", "D1")
            billingRules.value = BulkLimitRules.billingBasisRules()[0]
            roundingRules.value = BulkLimitRules.roundingBasisRules()[0]
            bulkPrice.value = BulkPrice(unitPrice = "120")
        }
        activity.findViewById<CheckBox>(R.id.checkbox).isChecked = true
        backend.ok("82bac5015113", "\"B20240101\"")

        Thread.sleep(600) // the button takes one tap each 500 ms
        activity.findViewById<View>(R.id.btn_submit).performClick()
        val sent = backend.request("82bac5015113").body
        assertTrue(sent, sent.contains("煤炭") && sent.contains("\"dispatcherCode\":\"D1\"") && sent.contains("440106") && sent.contains("310115"))
        val result = started(activity)
        assertEquals(BulkShipmentResultActivity::class.java.name, result.component!!.className)
        assertEquals("B20240101", result.getStringExtra("sourceNumber"))
    }

    /** Opens the posting form of [payType] with a route and goods of [volume], then its price sheet under [tag]. */
    private fun priceSheet(payType: Int, volume: String, tag: String): Pair<BulkShipmentActivity, View> {
        backend.okWhen("752ad064510b", "BULK_FEECUT_SET", """{"code":"BULK_FEECUT_SET","value":"500"}""")
        backend.okWhen("752ad064510b", "BULK_FEECUT_NAME_SET", """{"code":"BULK_FEECUT_NAME_SET","value":"货损"}""")
        val intent = Intent(context, BulkShipmentActivity::class.java).putExtra("bulkType", BulkType.createPayType(payType))
        val activity = Robolectric.buildActivity(BulkShipmentActivity::class.java, intent).setup().get()
        activity.mCreateWholeVM.apply {
            startAddressLD.value = listOf(AddressBean("广东省-广州市-天河区", "体育西路1号", "张三", "13800000000", "440106", "44", "4401"))
            endAddressLD.value = listOf(AddressBean("上海市-上海市-浦东新区", "世纪大道1号", "李四", "13900000000", "310115", "31", "3101"))
            saveGoodsInfo.value = SaveGoodsInfo().apply { name = "煤炭"; weight = "30"; this.volume = volume }
        }
        waitUntil { activity.mCreateWholeVM.configChargeBacksReasonsInsurance.value?.data != null
            && activity.mCreateWholeVM.configChargeBacksInsurance.value?.data != null }
        activity.findViewById<View>(R.id.tv_prace).performClick()
        waitUntil { activity.supportFragmentManager.findFragmentByTag(tag)?.view != null }
        val dialog = activity.supportFragmentManager.findFragmentByTag(tag)!!.requireView()
        return activity to dialog
    }

    @Test
    fun perTripPriceIsConfirmedWhenTheFeesEqualPriceTimesAFractionalAmount() {
        val (activity, dialog) = priceSheet(3, "2.3", "price")

        dialog.findViewById<EditText>(R.id.editDunPrice).setText("150")
        dialog.findViewById<EditText>(R.id.input_1).setText("345")
        dialog.findViewById<View>(R.id.btn_sure).performClick()
        assertEquals(345.0, activity.mCreateWholeVM.mPriceBeanLD.value?.daofu)
    }

    @Test
    fun infoPriceAndPayRuleChosenInThePriceDialogAreKept() {
        val (activity, dialog) = priceSheet(1, "40", "info")
        dialog.findViewById<EditText>(R.id.input_1).setText("120")
        dialog.findViewById<EditText>(R.id.input_info_price).setText("50")
        val ways = dialog.findViewById<RecyclerView>(R.id.way_content)
        waitUntil { ways.findViewHolderForAdapterPosition(1) != null }
        ways.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        dialog.findViewById<View>(R.id.btn_sure).performClick()
        assertEquals("50", activity.mCreateWholeVM.bulkPrice.value?.infoPrice)
        assertEquals(BulkRule("额外支付", 2), activity.mCreateWholeVM.bulkPrice.value?.calculateWay)
    }

    @Test
    fun insuranceOpensOutsideType3WhenBothPolicyTypesAreOffered() {
        backend.ok("634ac8728536", """{"availablePolicyType":"10,20"}""")
        val intent = Intent(context, BulkShipmentActivity::class.java).putExtra("bulkType", BulkType.createPayType(1))
        val activity = Robolectric.buildActivity(BulkShipmentActivity::class.java, intent).setup().get()
        activity.mCreateWholeVM.apply {
            startAddressLD.value = listOf(AddressBean("广东省-广州市-天河区", "体育西路1号", "张三", "13800000000", "440106", "44", "4401"))
            endAddressLD.value = listOf(AddressBean("上海市-上海市-浦东新区", "世纪大道1号", "李四", "13900000000", "310115", "31", "3101"))
            payType.value = PayType.createPayType(1)
        }
        waitUntil { activity.mCreateWholeVM.insuranceTypeConfig.value?.data != null }
        activity.findViewById<View>(R.id.linear_insurance).performClick()
        waitUntil { activity.supportFragmentManager.fragments.isNotEmpty() || toasted("抱歉，您暂无可用的保险服务，详情可咨询云帆客服400-000-0000") }
        assertFalse(toasted("抱歉，您暂无可用的保险服务，详情可咨询云帆客服400-000-0000"))
        assertTrue(activity.supportFragmentManager.fragments.any { it is InsuranceDialog })
    }

    @Test
    fun maxPaymentPromiseDaysAreReadFromTheirConfigKey() {
        backend.okWhen("752ad064510b", "\"MAX_PAYMENT_PROMISE_DAYS\"", """{"code":"MAX_PAYMENT_PROMISE_DAYS","value":"45"}""")
        val intent = Intent(context, BulkShipmentActivity::class.java).putExtra("bulkType", BulkType.createPayType(1))
        val activity = Robolectric.buildActivity(BulkShipmentActivity::class.java, intent).setup().get()
        waitUntil { activity.mCreateWholeVM.maxDays.value?.remoteState?.name in listOf("SUCCESS", "FAIL") }
        assertEquals("45", activity.mCreateWholeVM.maxDays.value?.data?.value)
    }

    @Test
    fun shippingAgainFillsInTheGoodsName() {
        backend.ok("32a26563ca72", """{"sourceId":"B20240101","customerName":"","dispatcherCode":"","addressList":[],"priceUnit":1,
            "price":"120","cargoInfo":{"cargoType":"煤","cargoName":"煤炭","weight":"30","volume":""},"maximumTimes":0,"estimateWeight":0.0,
            "vehicleType":"高栏","vehicleLength":"13","cargoSourceRemark":"","needReceipt":0,"fixedPoint":0,"paymentPromiseDays":7,"onlyFamiliarCar":0}""")
        val intent = Intent(context, BulkShipmentActivity::class.java).putExtra("sourceNumber", "B20240101")
        val activity = Robolectric.buildActivity(BulkShipmentActivity::class.java, intent).setup().get()
        assertTrue(backend.request("32a26563ca72").url.contains("B20240101"))
        val things = activity.findViewById<TextView>(R.id.tv_things)
        waitUntil { things.text.isNotEmpty() }
        assertEquals("煤炭,30吨", things.text.toString())
    }

    @Test
    fun resultPageFetchesTheSourceCodeToSaveIt() {
        backend.ok("175c728c3345", """{"businessCompanyName":"云帆","deliveryAddress":"广州","unLoadAddress":"上海",
            "expireDate":"2030-01-01","cargoName":"煤炭"}""")
        val intent = Intent(context, BulkShipmentResultActivity::class.java).putExtra("sourceNumber", "B20240101")
        val activity = Robolectric.buildActivity(BulkShipmentResultActivity::class.java, intent).setup().get()
        activity.findViewById<View>(R.id.ll_save_code).performClick()
        assertTrue(backend.request("175c728c3345").url.contains("cargoSourceNumber=B20240101"))
        waitUntil { latestToast()?.startsWith("保存") == true || latestToast() == "二维码处理中" }
    }

    @Test
    fun resultPageShowsShipAgainAndItReturnsToTheForm() {
        val intent = Intent(context, BulkShipmentResultActivity::class.java).putExtra("sourceNumber", "B20240101")
        val activity = Robolectric.buildActivity(BulkShipmentResultActivity::class.java, intent).setup().get()
        val again = ArrayList<View>().also { activity.window.decorView.findViewsWithText(it, "再发一单", View.FIND_VIEWS_WITH_TEXT) }.single()
        assertTrue(again.isShown)
        again.performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(activity.isFinishing)
    }
}
