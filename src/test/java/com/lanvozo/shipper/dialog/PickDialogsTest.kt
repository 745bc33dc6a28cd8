package com.lanvozo.shipper.dialog

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.lanvozo.shipper.R
import com.lanvozo.shipper.activity.fragment.source.MonthHourTimePick
import com.lanvozo.shipper.base.vm.RemoteData
import com.lanvozo.shipper.base.vm.RemoteState
import com.lanvozo.shipper.base.CallBack
import com.lanvozo.shipper.bean.AddressBean
import com.lanvozo.shipper.bean.PushDriverInfo
import com.lanvozo.shipper.bean.SpecialCarInfo
import com.lanvozo.shipper.page.mine.vm.UserVM
import com.lanvozo.shipper.page.order.create.DepositMoneySelectDialog
import com.lanvozo.shipper.page.order.create.DepositSelectListener
import com.lanvozo.shipper.page.order.create.EditWholeGoodsInfoDialog
import com.lanvozo.shipper.page.order.create.PayTypeDialog
import com.lanvozo.shipper.customview.FyWheelView
import com.lanvozo.shipper.page.order.create.CreateWholeTruckActivity
import com.lanvozo.shipper.page.order.create.PlatformFindCarActivity
import com.lanvozo.shipper.page.order.create.PostingBackend
import com.lanvozo.shipper.page.order.details.MonthHourMinuteTimePick
import com.lanvozo.shipper.page.order.create.waitUntil
import com.lanvozo.shipper.utils.DateTimeUtil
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
import java.util.Calendar
import java.math.BigDecimal
import java.util.Date

/** Pickers the posting screens open from their form rows: the choice made in the sheet reaches the form. */
@RunWith(RobolectricTestRunner::class)
class PickDialogsTest {
    @get:Rule val backend = PostingBackend()

    private fun FragmentActivity.sheet(): View {
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = supportFragmentManager.fragments.last { it is DialogFragment }
        return sheet.requireView()
    }

    /** Shows [dialog], lets the system recreate its activity, and checks the copy it restores has closed. */
    private fun closesWhenRecreated(dialog: DialogFragment) {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        dialog.show(controller.get().supportFragmentManager, "recreated")
        shadowOf(Looper.getMainLooper()).idle()
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(controller.get().supportFragmentManager.findFragmentByTag("recreated"))
    }

    private fun tomorrow() = Date(System.currentTimeMillis() + 86_400_000L)

    @Test
    fun sourceTimePickerRecreatedBySystemCloses() =
        closesWhenRecreated(MonthHourTimePick().apply { setRangDate(Date(), tomorrow()) })

    @Test
    fun detailTimePickerRecreatedBySystemCloses() =
        closesWhenRecreated(MonthHourMinuteTimePick().apply { setRangDate(Date(), tomorrow()) })

    @Test
    fun goodsInfoEditRecreatedBySystemCloses() =
        closesWhenRecreated(EditWholeGoodsInfoDialog("钢材", "10吨", "张三", "N1", object : EditWholeGoodsInfoDialog.EditResultCallBack {
            override fun editResult(customerName: String, orderNumer: String) {}
        }))

    @Test
    fun depositAmountSheetRecreatedBySystemCloses() =
        closesWhenRecreated(DepositMoneySelectDialog(Robolectric.buildActivity(FragmentActivity::class.java).setup().get().supportFragmentManager,
            listOf(BigDecimal(100)), object : DepositSelectListener {
                override fun selectDeposit(select: BigDecimal) {}
                override fun cancel() {}
            }, null))

    @Test
    fun pushedDriversSheetRecreatedBySystemCloses() =
        closesWhenRecreated(PushDriverDialog(emptyList(), object : PushDriverDialog.ActionListener {
            override fun callClick(pushDriverInfo: PushDriverInfo) {}
        }))

    @Test
    fun personalPayConfirmedInThePersonalOnlySheetReachesTheOrder() {
        backend.ok("YITkLpFyf1CZ", """{"authType":"1","allowPersonalPay":"1","companyCode":"","onlineBusinessCompanyCode":""}""")
        val activity = Robolectric.buildActivity(CreateWholeTruckActivity::class.java).setup().get()
        val dialog = PayTypeDialog().apply { showType = PayTypeDialog.TYPE_ONLY_PERSON }
        dialog.show(activity.supportFragmentManager, "")
        val sheet = activity.sheet()
        val userVM = ViewModelProvider(dialog)[UserVM::class.java]
        waitUntil { userVM.mUserPayTypeInfo.value?.data != null }
        sheet.findViewById<RecyclerView>(R.id.pay_type_content).row(0).findViewById<View>(R.id.ll_type).performClick()
        sheet.findViewById<View>(R.id.tv_confirm).performClick()

        assertEquals(2, activity.mCreateWholeVM.payType.value?.type)
    }

    @Test
    fun loadingTimePickedOnTheWheelsReachesTheForm() {
        val activity = Robolectric.buildActivity(CreateWholeTruckActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.layout_zhuang_time).performClick()
        val sheet = activity.sheet()
        sheet.findViewById<FyWheelView>(R.id.wheel_options1).currentItem = 1
        sheet.findViewById<View>(R.id.tv_confirm).performClick()

        // the wheel's first day is that of the next whole hour (after 23:00 that is tomorrow)
        val hour = 3_600_000L
        val secondDay = Date(System.currentTimeMillis().let { it - it % hour + hour } + 24 * hour)
        assertEquals(DateTimeUtil.getTime(secondDay, "yyyy-MM-dd"),
            DateTimeUtil.getTime(activity.mCreateWholeVM.startTimeLD.value!!, "yyyy-MM-dd"))
    }

    @Test
    fun departureTimePickedWithinItsRangeReachesTheCaller() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val start = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -2); set(Calendar.HOUR_OF_DAY, 8); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0) }.time
        val end = Date()
        val picked = mutableListOf<Date>()
        val dialog = MonthHourMinuteTimePick()
        dialog.setRangDate(start, end)
        dialog.callback = object : CallBack<Date> {
            override fun call(t: Date) { picked += t; dialog.dismiss() }
        }
        dialog.show(host.supportFragmentManager, "")
        host.sheet().findViewById<View>(R.id.tv_submit).performClick()

        assertEquals(1, picked.size)
        assertTrue("${picked[0]}", !picked[0].before(start) && !picked[0].after(end))
    }

    @Test
    fun payTypeChosenInTheSheetReachesTheOrder() {
        backend.ok("YITkLpFyf1CZ", """{"authType":"1","allowPersonalPay":"1","companyCode":"","onlineBusinessCompanyCode":""}""")
        val activity = Robolectric.buildActivity(CreateWholeTruckActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.tv_pay_info).performClick()
        val sheet = activity.sheet()
        backend.request("YITkLpFyf1CZ")
        val list = sheet.findViewById<RecyclerView>(R.id.pay_type_content)
        waitUntil { list.adapter?.itemCount == 3 }
        list.row(2).findViewById<View>(R.id.ll_type).performClick()
        sheet.findViewById<View>(R.id.tv_confirm).performClick()

        assertEquals(3, activity.mCreateWholeVM.payType.value!!.type)
    }

    @Test
    fun couponsTickedInTheSheetReachThePlatformOrder() {
        val from = AddressBean("广东省-广州市-天河区", "体育西路1号", "张三", "13800000000", "440106", "44", "4401")
        val to = AddressBean("上海市-上海市-浦东新区", "世纪大道1号", "李四", "13900000000", "310115", "31", "3101")
        val intent = Intent(RuntimeEnvironment.getApplication(), PlatformFindCarActivity::class.java)
            .putParcelableArrayListExtra("startAddressList", arrayListOf(from))
            .putParcelableArrayListExtra("endAddressList", arrayListOf(to))
        val activity = Robolectric.buildActivity(PlatformFindCarActivity::class.java, intent).setup().get()
        activity.mCreateWholeVM.specialCarInfo.value =
            RemoteData(RemoteState.SUCCESS, SpecialCarInfo("L1", 3000.0, null, null, 1))
        backend.ok("715edd2aeeca", """{"maxDiscountAmount":"50","maxDeduction":"50","maxCountUse":2,"coupons":[
            {"couponCode":"C1","canUse":true,"deductionAmount":20,"priceDesc":"20"},
            {"couponCode":"C2","canUse":true,"deductionAmount":10,"priceDesc":"10"}]}""")

        activity.findViewById<View>(R.id.coupon_group).performClick()
        val sheet = activity.sheet()
        assertTrue(backend.request("715edd2aeeca").url.contains("lineCode=L1"))
        sheet.findViewById<RecyclerView>(R.id.coupon_contents).row(1).performClick()
        assertEquals("¥10.00", sheet.findViewById<TextView>(R.id.tv_total).text.toString())
        sheet.findViewById<View>(R.id.tv_sure).performClick()

        assertEquals(listOf("C2"), activity.mCreateWholeVM.chooseCouponList.value!!.map { it.couponCode })
    }
}

/** The laid-out row at [position], once the list has bound it. */
internal fun RecyclerView.row(position: Int): View {
    waitUntil { findViewHolderForAdapterPosition(position) != null }
    return findViewHolderForAdapterPosition(position)!!.itemView
}
